package app.ui

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS163S0101000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS8S2400000_18

abstract class BaseBadgeAnimator(layoutRes: Int, parent: ViewGroup) : AtmosphereItemPresenter(parent, layoutRes) {

    val saleRankFormat = LazyValues.create(AFwS210S0000000_29.`get$arr$`(474))
    var marqueeStarted = false

    fun bindTexts(parent: ViewGroup, icon: AppCompatImageView, suffixText: TuxTextView, saleRankText: TuxTextView, slideText: TuxTextView, saleRank: String, slideCount: String, itemRunningOriginX: Float, progress: Float) {
        UnitUtils.dp2px(12, context)
        UnitUtils.dp2px(12, context)
        val (res1, res2) = EmptyStringList.measure(context, itemRunningOriginX, suffixText, slideText, saleRank, slideCount)
        val measuredSize: Float
        val slideMeasuredSize: Float
        if (res2) {
            ViewUtils2.setVisibility(icon, View.GONE)
            // Measure again with the icon's space added back
            val remeasured = EmptyStringList.measure(context, itemRunningOriginX + progress, suffixText, slideText, saleRank, slideCount)
            measuredSize = remeasured.first.toFloat()
            slideMeasuredSize = remeasured.first.toFloat()
        } else {
            ViewUtils2.setVisibility(icon, View.VISIBLE)
            measuredSize = res1.toFloat()
            slideMeasuredSize = res1.toFloat()
        }
        suffixText.LJJJJ(measuredSize)
        saleRankText.LJJJJ(measuredSize)
        slideText.LJJJJ(slideMeasuredSize)
        suffixText.setText(saleRank)
        saleRankText.text = suffixText.text
        slideText.setText(slideCount)
        parent.requestLayout()
    }

    fun createEntranceAnimator(slideText: TuxTextView): AnimatorSet {
        ViewUtils2.setViewVisible(slideText, 0)
        ViewUtils2.setViewAlpha(slideText, 0F)
        val l = 200L
        val fadeAnimator = ShelfIconAnimator.createTextFadeAnimator(slideText, l, 12)
        val bounceAnimator = ShelfIconAnimator.createBounceAnimator(slideText, l, 12)
        slideText.setPivotX(0F)
        slideText.setPivotY(slideText.getHeight().toFloat() / 2)
        val AnimatorSet = AnimatorSet()
        AnimatorSet.play(fadeAnimator).with(bounceAnimator)
        AnimatorSet.addListener(createAnimatorListener())
        return AnimatorSet
    }

    fun animateSlide(item: ViewGroup, suffixCountTextView: TuxTextView, saleRank: TuxTextView, totalCountText: String, rankText: String, runningOriginX: Float, slide: Float) {
        val itex = EmptyStringList.layoutSlide(context, runningOriginX, suffixCountTextView, saleRank, totalCountText, rankText, slide)
        if (rankText != "") {
            val slideAnimator = ShelfIconAnimator.createSlideAnimator(
                item,
                item.width,
                itex.distance,
                null,
                AwS8S2400000_18(item, suffixCountTextView, saleRank, itex, totalCountText, rankText, 0),
                8
            )
            val AnimatorSet = AnimatorSet()
            AnimatorSet.play(slideAnimator).before(createEntranceAnimator(saleRank))
            AnimatorSet.start()
            return
        }
        val slideAnimator = ShelfIconAnimator.createSlideAnimator(
            item,
            item.width,
            itex.distance,
            AwS8S2400000_18(item, suffixCountTextView, saleRank, itex, totalCountText, rankText, 1),
            null,
            16
        )
        val animatorSet = AnimatorSet()
        val builder = animatorSet.play(slideAnimator)
        val exitAnimator = ShelfIconAnimator.createTextExitAnimator(saleRank, AwS556S0100000_29(saleRank, 573))
        val exitSet = AnimatorSet()
        exitSet.play(exitAnimator)
        builder.after(exitSet)
        animatorSet.start()
    }

    abstract fun createAnimatorListener(): AnimatorListenerAdapter

    fun startMarquee(slideTextView: TuxTextView, saleRank: TuxTextView, isEnd: Boolean) {
        try {
            val availableWidth = slideTextView.getMeasuredWidth()
            val textWidth = slideTextView.getPaint().measureText(slideTextView.getText().toString()).toInt()
            if (isEnd) {
                marqueeStarted = false
            }
            // Scroll both texts only when the text does not fit
            if (!marqueeStarted && availableWidth < textWidth) {
                val rankOffset = -(textWidth + Dimens.dpToPx(4)).toFloat()
                val animator1 = ShelfIconAnimator.createOffsetAnimator(slideTextView, -textWidth.toFloat(), AwS163S0101000_29(slideTextView, textWidth, 5), AwS556S0100000_29(slideTextView, 576))
                val animator2 = ShelfIconAnimator.createOffsetAnimator(saleRank, rankOffset, AwS163S0101000_29(saleRank, textWidth, 6), AwS556S0100000_29(saleRank, 577))
                val marqueeAnimator = AnimatorSet().apply {
                    startDelay = 50L
                    play(animator1).with(animator2)
                }
                marqueeAnimator.start()
                marqueeStarted = true
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmStatic fun formatBadgeCount(value: Long): String = if (value > 999L) "999+\u00a0" else "$value\u00a0"
    }
}
