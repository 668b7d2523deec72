/*
 * Shows a two-option poll sticker: a title and two progress bars, each with an option label and a
 * percent label. bindStruct stores the sticker data and works out whether a vote exists, then
 * posts a step that fills in the labels and, if there is a vote, shows the result with no
 * animation. Taps on the bars go through PollOptionClickListener, which calls back into
 * getPollPercent, the styleProgress helpers and animatePercent. In preview mode the bars get no
 * click listeners. Instead, pause() makes the whole view open the poll through openPoll. The
 * status and selectedOptionId fields are shared between these paths.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel
import com.ss.android.ugc.tiktok.lite.R

import clickwrapper.ClickListenerWrapper

import app.ui.click3.TrackingClickListener

class PollStickerView(c: HostActivity, koc: StickerLayerConfig) :
    BaseStickerView<PollStickerModel>(0, c, null, koc), StatusView {

    companion object {
        /**
         * Tells the poll listener that the poll is opened, then passes the currently selected
         * option id and the animator's text on to the sticker click listener. Either call is
         * skipped when its target is null.
         */
        @JvmStatic
        fun openPoll(pollStickerView: PollStickerView) {
            pollStickerView.pollListener?.notifyOpen()

            pollStickerView.pollStickerClickListener?.matchesTime(
                pollStickerView.selectedOptionId,
                pollStickerView.interactStickerContainerCommonParam?.animator?.text
            )
        }
    }

    private val tvTitle: TextView by lazy {
        pollView.findViewById<TextView>(R.id.tv_title)
    }

    private val rlQuestion1: ViewGroup by lazy {
        pollView.findViewById<ViewGroup>(R.id.rl_question1)
    }

    val pbQuestion1: StatusProgressBar by lazy {
        pollView.findViewById<StatusProgressBar>(R.id.qrm)
    }

    val tvQuestion1: TextView by lazy {
        pollView.findViewById<TextView>(R.id.tv_question1)
    }

    val tvQuestion1Percent: TextView by lazy {
        pollView.findViewById<TextView>(R.id.tv_question1_percent)
    }

    private val rlQuestion2: ViewGroup by lazy {
        pollView.findViewById<ViewGroup>(R.id.rl_question2)
    }

    val pbQuestion2: StatusProgressBar by lazy {
        pollView.findViewById<StatusProgressBar>(R.id.qrn)
    }

    val tvQuestion2: TextView by lazy {
        pollView.findViewById<TextView>(R.id.tv_question2)
    }

    val tvQuestion2Percent: TextView by lazy {
        pollView.findViewById<TextView>(R.id.tv_question2_percent)
    }

    /**
     * The layout is inflated without attaching it, then added as a child right here. Because of
     * this, the first access to this property is what puts the poll content into the view, and
     * every lookup above depends on it.
     */
    val pollView: FrameLayout by lazy {
        (LayoutInflater.from(c).inflate(R.layout.poll_sticker_view, this, false) as FrameLayout).also {
            addView(it)
        }
    }

    /**
     * This is null when the config has no behavior. In that case PollOptionClickListener never
     * accepts a tap.
     */
    val pollStickerClickListener: PollStickerClickListener? by lazy {
        koc.behavior?.getStickyClickListener<PollStickerClickListener>()
    }

    private val pbListener: PollOptionClickListener by lazy {
        PollOptionClickListener(
            pollView = this
        )
    }

    val isPreview: Boolean by lazy {
        koc.isPreview
    }

    // 0: not voted, 1: first option voted, 2: second option voted, 3: preview
    @JvmField
    var status: Int = 0

    /**
     * Written by option taps: the tapped option's id, or 0 if the option is missing. openPoll
     * reads it.
     */
    @JvmField
    var selectedOptionId: Long = 0

    @JvmField
    var pollListener: PollInteractListener? = null

    override fun getStatus(): Int {
        return status
    }

    /**
     * Preview takes priority over everything. Otherwise, the stored selectOptionId is compared
     * with option 0 first and then with option 1. If neither matches, the result is 0 (not voted).
     */
    private val pollStatus: Int
        get() {
            if (isPreview) {
                return 3
            } else if (struct.pollStruct?.selectOptionId == struct.pollStruct?.options?.let { ListProtector.get(it, 0) }?.optionId) {
                return 1
            } else if (struct.pollStruct?.selectOptionId == struct.pollStruct?.options?.let { ListProtector.get(it, 1) }?.optionId) {
                return 2
            } else {
                return 0
            }
        }

    init {
        // inflate the poll layout before its children are looked up
        pollView
        // The percent labels start fully transparent. They only appear when animatePercent fades
        // them in or showResult sets them to opaque.
        tvQuestion1Percent.alpha = 0f
        tvQuestion2Percent.alpha = 0f
        pbQuestion1.setStatusView(this)
        pbQuestion2.setStatusView(this)
        // A preview does not take votes. Its only tap action is the whole-view listener that
        // pause() sets up.
        if (!isPreview) {
            pbQuestion1.setClickListener(pbListener)
            pbQuestion2.setClickListener(pbListener)
        }
        WindowInsetsHelper.applyInsets(rlQuestion1, ButtonDimenTokens.defaultDimen())
        WindowInsetsHelper.applyInsets(rlQuestion2, ButtonDimenTokens.defaultDimen())

        // 初始化字体用首选字体(如有)
        koc.primaryFontLoader?.invoke("")?.let { typeface ->
            tvTitle.setTypeface(typeface)
        }

        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // Only the rows for the two questions get an explicit direction, based on RtlUtils. The
        // view itself follows the locale.
        if (RtlUtils.isRtl(c)) {
            rlQuestion1.layoutDirection = View.LAYOUT_DIRECTION_RTL
            rlQuestion2.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            rlQuestion1.layoutDirection = View.LAYOUT_DIRECTION_LTR
            rlQuestion2.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Shortens the option text so that it fits into the progress bar next to a "100%" label.
     */
    fun ellipsizeOptionText(text: String?): String {
        if (text == null) {
            return ""
        }
        val paint = Paint()
        val textRect = Rect()
        val percentRect = Rect()
        paint.typeface = Typeface.DEFAULT
        paint.textSize = UIUtils.sp2px(15f, context)
        val percentText = "%.0f%%".format(100f)
        paint.getTextBounds(percentText, 0, percentText.length - 1, percentRect)
        // Prefixes are measured from the longest one (everything except the last character) down
        // to the shortest. The first prefix whose width, plus 20dp, 49dp and the width of the
        // "100%" text, is narrower than pbQuestion1 is kept. For example, for "Banana", if the
        // 5-character prefix fits, the full text is returned. If only the 3-character prefix fits,
        // the result is "Ban...".
        var end = text.length - 1
        for (i in text.length - 1 downTo 0) {
            paint.getTextBounds(text, 0, i, textRect)
            if (20f.dp + textRect.width() + 49f.dp + percentRect.width() < pbQuestion1.width) {
                end = i
                break
            }
        }
        return if (end < text.length - 1) "${text.substring(0, end)}..." else text
    }

    override fun bindStruct(interactStickerStruct: InteractStickerStruct, model: StickerModel) {
        this.struct = interactStickerStruct
        // The struct is stored even when there is no common param. In that case the listener,
        // title and status are not updated.
        val commonParam = interactStickerContainerCommonParam ?: return

        pollListener = commonParam.animator?.pollListener
        if (TextUtils.isEmpty(interactStickerStruct.pollStruct?.question)) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = interactStickerStruct.pollStruct?.question
        }

        pbQuestion1.setListener(pollListener)
        pbQuestion2.setListener(pollListener)
        status = pollStatus

        // The view is hidden and the visibility helper is notified. The text and result are then
        // set in a runnable posted on tvQuestion1, and that runnable reads view widths in
        // ellipsizeOptionText and showResult. The view becomes visible again only at the end of
        // that runnable.
        val previousVisibility = visibility
        setVisibility(View.INVISIBLE)
        VisibilityHelper.onVisibilityChanged(previousVisibility, View.INVISIBLE, this)

        HandlerHook.viewPost(tvQuestion1, Runnable {
            val options = interactStickerStruct.pollStruct?.options
            tvQuestion1.text = ellipsizeOptionText(options?.let { ListProtector.get(it, 0) }?.optionText)
            tvQuestion2.text = ellipsizeOptionText(options?.let { ListProtector.get(it, 1) }?.optionText)
            // Only a stored vote (1 or 2) shows a result, and it shows it without animation. For 0
            // and 3, only the option labels are set.
            when (status) {
                1 -> {
                    val percent = getPollPercent(0)
                    tvQuestion1Percent.text = "%.0f%%".format(percent)
                    tvQuestion2Percent.text = "%.0f%%".format(100 - percent)
                    styleProgressLeft(pbQuestion1)
                    showResult(pbQuestion1, tvQuestion1, tvQuestion1Percent, percent.toInt())
                    styleProgressRight(pbQuestion2)
                    showResult(pbQuestion2, tvQuestion2, tvQuestion2Percent, 100 - percent.toInt())
                }
                2 -> {
                    val percent = getPollPercent(1)
                    tvQuestion2Percent.text = "%.0f%%".format(percent)
                    tvQuestion1Percent.text = "%.0f%%".format(100 - percent)
                    styleProgressLeft(pbQuestion2)
                    showResult(pbQuestion2, tvQuestion2, tvQuestion2Percent, percent.toInt())
                    styleProgressRight(pbQuestion1)
                    showResult(pbQuestion1, tvQuestion1, tvQuestion1Percent, 100 - percent.toInt())
                }
            }
            setVisibility(View.VISIBLE)
        })
    }

    /**
     * This differs from styleProgressRight only in the fill color attribute. The fill is wrapped
     * in a horizontal ClipDrawable anchored at START, so the bar's progress level crops the fill
     * from the start edge.
     */
    fun styleProgressLeft(pb: StatusProgressBar) {
        pb.background = GradientDrawableBuilder().apply {
            defaultColorAttr = R.attr.e5
            radius = 200.dp
        }.build(context)
        pb.progressDrawable = ClipDrawable(
            GradientDrawableBuilder().apply {
                defaultColorAttr = R.attr.zi
                radius = 200.dp
            }.build(context),
            Gravity.START,
            ClipDrawable.HORIZONTAL
        )
    }

    fun styleProgressRight(pb: StatusProgressBar) {
        pb.background = GradientDrawableBuilder().apply {
            defaultColorAttr = R.attr.e5
            radius = 200.dp
        }.build(context)
        pb.progressDrawable = ClipDrawable(
            GradientDrawableBuilder().apply {
                defaultColorAttr = R.attr.bq
                radius = 200.dp
            }.build(context),
            Gravity.START,
            ClipDrawable.HORIZONTAL
        )
    }

    /**
     * 去拿票数，然后计算百分比
     */
    fun getPollPercent(position: Int): Float {
        // The counts of both options are read so that the shares always add up to 100.
        val pollData = struct.pollStruct
        val leftPoll = pollData?.options?.let { ListProtector.get(it, 0) }?.pollCount?.toFloat() ?: 0f
        val rightPoll = pollData?.options?.let { ListProtector.get(it, 1) }?.pollCount?.toFloat() ?: 0f
        val sum = leftPoll + rightPoll
        // When there are no votes, each side reads 50, or 101 in preview. Otherwise, for counts 3
        // and 1, position 0 gives 100 × 3/4 = 75 and position 1 gives 25.
        if (sum == 0f) {
            return if (isPreview) 101f else 50f
        }
        val pollCount = pollData?.options?.let { ListProtector.get(it, position) }?.pollCount?.toFloat() ?: 0f
        return 100 * (pollCount / sum)
    }

    override fun pause() {
        // Only a preview gets a whole-view tap action. The tap runs openPoll, and the listener is
        // wrapped in ClickListenerWrapper when ClickWrapConfig is on, then in
        // TrackingClickListener. If the device is offline, the listener injector is applied to
        // this view before the listener is set.
        if (isPreview) {
            val listener = View.OnClickListener {
                openPoll(this)
            }
            val wrappedListener: View.OnClickListener =
                if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
            val trackingListener = TrackingClickListener(wrappedListener)
            if (OfflineModeChecker.instance.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(this)
            }
            setOnClickListener(trackingListener)
        }
    }

    fun animatePercent(
        progressBar: StatusProgressBar,
        tvOption: TextView,
        tvPercent: TextView,
        value: Int,
        isVotedLeft: Boolean,
    ) {
        val originMargin = 20f.dp

        val pbWidth = progressBar.width
        val targetOffset = originMargin
        // The label moves by half of the space left beside it, less 20dp. For a 600px bar, a 200px
        // label and 20dp at 60px, that is (600 - 200) / 2 - 60 = 140. In LTR the label ends at
        // -140, toward the start edge. In RTL it ends at +140.
        val translationDist = ((pbWidth - tvOption.width) / 2 - targetOffset).toFloat()
        val translationX = if (LayoutDirectionUtils.isRtl(context)) -translationDist else translationDist

        // The bar fills from 0 to value, the percent label fades in, and the option label slides,
        // all together over 300ms.
        val progressAnim = ObjectAnimator.ofInt(progressBar, "progress", 0, value)

        val alphaAnim = ObjectAnimator.ofFloat(
            tvPercent, "alpha",
            0f, 1f
        )
        val translationAnim =
            ObjectAnimator.ofFloat(tvOption, "translationX", 0f, -translationX)
        AnimatorSet().apply {
            playTogether(alphaAnim, translationAnim, progressAnim)
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // When the animation ends, the bar gets the same style the caller applied before
                // the animation, chosen by isVotedLeft.
                override fun onAnimationEnd(animation: Animator) {
                    if (isVotedLeft) {
                        styleProgressLeft(progressBar)
                    } else {
                        styleProgressRight(progressBar)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    /**
     * This is the final state of animatePercent applied at once, using the same offset formula. It
     * is used when a vote already stored in the struct is shown.
     */
    fun showResult(progressBar: StatusProgressBar, tvOption: TextView, tvPercent: TextView, value: Int) {
        val originMargin = UIUtils.dip2Px(20f, context)
        val pbWidth = progressBar.width
        val targetOffset = originMargin
        val translationDist = (pbWidth - tvOption.width) / 2 - targetOffset
        val translationX = if (LayoutDirectionUtils.isRtl(context)) -translationDist else translationDist

        progressBar.progress = value
        tvPercent.alpha = 1f
        tvOption.translationX = -translationX
    }

}
