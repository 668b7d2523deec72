/*
 * Renders a ranking banner header with a milestone streak row and a progress bar.
 * updateTitleWinningStreak fills the title, subtitle and round-two image only when the banner's
 * round equals EoyRound.ROUND_2's value; otherwise it just shows the loading icon. With milestones
 * present, handleWinningStreak fills up to three milestone labels, highlights those already
 * reached and positions the outer labels. handleProgressBar then maps progress onto the bar using
 * piecewise linear segments. Each child view is looked up lazily on first access, which relies on
 * the constructor having inflated the layout.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.chatroom.model.interact.EOYBanner
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList

class EoyRankTitleLayout : ConstraintLayout {
    private val tvTitle by lazy { findViewById<ScalableTextView>(R.id.aod) }
    private val tvSubTitle by lazy { findViewById<ScalableTextView>(R.id.aoc) }
    private val layoutWinningStreak by lazy { findViewById<ViewGroup>(R.id.dl5) }
    private val layoutWinningStreakProgress by lazy { findViewById<ViewGroup>(R.id.dl9) }
    private val layoutWinningStreak1 by lazy { findViewById<ViewGroup>(R.id.dl6) }
    private val layoutWinningStreak2 by lazy { findViewById<ViewGroup>(R.id.dl7) }
    private val layoutWinningStreak3 by lazy { findViewById<ViewGroup>(R.id.dl8) }
    private val tvWinningStreakPoint1 by lazy { findViewById<ScalableTextView>(R.id.aot) }
    private val tvWinningStreakPoint2 by lazy { findViewById<ScalableTextView>(R.id.aou) }
    private val tvWinningStreakPoint3 by lazy { findViewById<ScalableTextView>(R.id.aov) }
    private val tvWinningStreakText1 by lazy { findViewById<ScalableTextView>(R.id.aow) }
    private val tvWinningStreakText2 by lazy { findViewById<ScalableTextView>(R.id.aox) }
    private val tvWinningStreakText3 by lazy { findViewById<ScalableTextView>(R.id.aoy) }
    private val tvProgressMileStone1 by lazy { findViewById<ScalableTextView>(R.id.aon) }
    private val tvProgressMileStone2 by lazy { findViewById<ScalableTextView>(R.id.aoo) }
    private val tvProgressMileStone3 by lazy { findViewById<ScalableTextView>(R.id.aop) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.dl_) }
    private val ivEOYLoadingView by lazy { findViewById<LiveIconView>(R.id.ajk) }
    private val ivEOYTitle by lazy { findViewById<LiveIconView>(R.id.al_) }

    companion object {
        // extra width added to the measured width of the first milestone label
        @JvmField
        val STREAK_LABEL_PADDING = dp(18f).toInt()
        /**
         * Weight 900 is paired with italic when creating the typeface on API 28 and above.
         */
        const val BOLD_FONT_WEIGHT = 900
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the inflated views become children of this layout and the lazy
        // findViewById lookups can find them.
        LayoutInflater.from(context).inflate(R.layout.h7j, this, true)
    }

    fun updateTitleWinningStreak(eoyBanner: EOYBanner?) {
        logInfo(
            "MultiHostEOYRankListTitleLayout",
            "updateTitleWinningStreak, eoyBanner = $eoyBanner, round = ${eoyBanner?.round}"
        )
        val round = eoyBanner?.round
        // A null banner or any other round only shows the loading icon; earlier title text is not
        // cleared.
        if (eoyBanner != null && round == EoyRound.ROUND_2.value) {
            tvTitle.text = getStringResource(R.string.n4y)
            tvSubTitle.text =
                getStringFormatted(R.string.n50, eoyBanner.streakInfo?.progress ?: 0L)
            ivEOYLoadingView.setVisibility(View.GONE)
            loadImage(
                ivEOYTitle,
                liveImageModel("tiktok_live_interaction_normal_1", "ttlive_cohost_eoy_banner_round2.png"),
                null,
                true
            )

            // Missing or empty milestones hide both streak rows and skip the progress bar.
            if (eoyBanner.streakInfo?.mileStones.isNullOrEmpty()) {
                layoutWinningStreak.setVisibility(View.GONE)
                layoutWinningStreakProgress.setVisibility(View.GONE)
                return
            }

            handleWinningStreak(eoyBanner)
            handleProgressBar(eoyBanner)
        } else {
            ivEOYLoadingView.setVisible()
        }
    }

    private fun handleWinningStreak(eoyBanner: EOYBanner) {
        // A missing progress counts as 0.
        val mileStones = eoyBanner.streakInfo?.mileStones.orEmpty()
        val progress = eoyBanner.streakInfo?.progress ?: 0L

        if (mileStones.isNotEmpty()) {
            layoutWinningStreak.setVisible()
            val tvPointList = listOf(tvWinningStreakPoint1, tvWinningStreakPoint2, tvWinningStreakPoint3)
            val tvTextList = listOf(tvWinningStreakText1, tvWinningStreakText2, tvWinningStreakText3)
            val tvProgressList = listOf(tvProgressMileStone1, tvProgressMileStone2, tvProgressMileStone3)
            val layoutList = listOf(layoutWinningStreak1, layoutWinningStreak2, layoutWinningStreak3)

            // At most three milestones are shown because there are three view slots; with fewer,
            // the extra slots are left untouched. bonusTimes is in hundredths, e.g. 150 becomes
            // "x1.5".
            mileStones.take(tvPointList.size).forEachIndexed { index, mileStone ->
                tvPointList[index].apply {
                    text = "x${String.format("%.1f", mileStone.bonusTimes.toFloat() / 100)}"
                    // The weighted italic Typeface.create overload needs API 28; older versions
                    // fall back to bold italic.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        typeface = Typeface.create(Typeface.DEFAULT, BOLD_FONT_WEIGHT, true)
                    } else {
                        setTypeface(typeface, Typeface.BOLD_ITALIC)
                    }
                }
                tvProgressList[index].apply {
                    text = mileStone.targetValue.toString()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        typeface = Typeface.create(Typeface.DEFAULT, BOLD_FONT_WEIGHT, true)
                    } else {
                        setTypeface(typeface, Typeface.BOLD_ITALIC)
                    }
                }
                // A milestone counts as reached when progress is at least its target, e.g.
                // progress 20 reaches a target of 20.
                if (progress >= mileStone.targetValue) {
                    tvProgressList[index].setBackgroundResource(R.drawable.dp2)
                    layoutList[index].setBackgroundResource(R.drawable.ds1)
                    tvTextList[index].setTextColor(getThemeColor(R.attr.c6d, context))
                    tvPointList[index].setTextColor(getThemeColor(R.attr.c6d, context))
                    tvProgressList[index].setTextColor(getThemeColor(R.attr.fmf, context))
                }
            }

            // Only the first label is measured; its point text plus caption plus padding sizes
            // both outer margins.
            val measuredWidth =
                tvWinningStreakPoint1.paint.measureText(tvWinningStreakPoint1.text.toString()) +
                    tvWinningStreakText1.paint.measureText(tvWinningStreakText1.text.toString()) +
                    STREAK_LABEL_PADDING
            logInfo("MultiHostEOYRankListTitleLayout", "measuredWidth = $measuredWidth")

            val startParams = layoutWinningStreak1.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is dp(58) minus half the measured width, aiming to centre the label about
            // 58dp from the edge. For example, with dp(58) at 174px and a measured width of 120,
            // the margin is 114.
            startParams.marginStart = (dp(58f).toInt() - measuredWidth / 2).toInt()
            layoutWinningStreak1.layoutParams = startParams
            val endParams = layoutWinningStreak3.layoutParams as ViewGroup.MarginLayoutParams
            endParams.marginEnd = (dp(58f).toInt() - measuredWidth / 2).toInt()
            layoutWinningStreak3.layoutParams = endParams
        }
    }

    private fun handleProgressBar(eoyBanner: EOYBanner) {
        val mileStones = eoyBanner.streakInfo?.mileStones ?: ArrayList()

        layoutWinningStreakProgress.setVisible()
        // The bar is made visible first, so with fewer than three milestones it shows but keeps
        // its previous progress.
        if (mileStones.size < 3) return

        val targets = mileStones.subList(0, 3).map { it.targetValue }
        val progressBarWidth = getScreenWidth() - dp(48f).toInt()
        val progress = eoyBanner.streakInfo?.progress ?: 0L

        // First segment: 0 to targets[0] fills 37dp. Second: up to targets[1] it grows to half the
        // width. Third: up to targets[2] it adds the same span again, ending 37dp short of full;
        // beyond targets[2] it is full. Example: width 1000px, dp(37)=111, targets 10/20/40,
        // progress 15 gives 111 + 0.5*389 = 305.5.
        val progressWidth = when {
            progress <= targets[0] -> progress / targets[0].toFloat() * dp(37f).toInt()
            progress <= targets[1] -> dp(37f).toInt() + (progress - targets[0].toFloat()) / (targets[1] - targets[0]) * (progressBarWidth / 2 - dp(37f).toInt())
            progress <= targets[2] -> progressBarWidth / 2 + (progress - targets[1].toFloat()) / (targets[2] - targets[1]) * (progressBarWidth / 2 - dp(37f).toInt())
            else -> progressBarWidth.toFloat()
        }

        // The pixel width becomes a value out of 100, e.g. 305.5/1000 gives 30.
        progressBar.progress = (progressWidth / progressBarWidth * 100).toInt()
        logWarn(
            "MultiHostEOYRankListTitleLayout",
            "progressBarWidth = $progressBarWidth, progressWidth = $progressWidth progress = $progress"
        )
    }
}
