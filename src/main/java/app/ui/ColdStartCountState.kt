package app.ui

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import callbacks.AnimatorListenerLambda
import callbacks.AnimatorUpdateLambda
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS143S0201000_17

class ColdStartCountState(view: View) : CardContext3(CardType11.COLD_START, 1) {
    val container: View? = view.findViewById(R.id.xrw)
    val extraView: View? = view.findViewById(R.id.xrx)
    val countText: LiveTextView? = view.findViewById(R.id.xry)
    val template = DisplayUtils3.getStringResource(R.string.pyv)
    val highlightColor = DisplayUtils3.getThemedColor(R.attr.c3m, view.context)
    val minWidthDim = LazyFactory2.createDeferred(AFwS179S0000000_5.`get$arr$`(267))
    var isExiting = false
    var digitCount = 1
    var count: Long = 0

    override fun getRootView(): View? = container

    override fun getDisplayMode(): Int = 2

    override fun playEnterAnimation() {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        container?.let { UiHelper.setWidthIfChanged(0, it) }
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener(AnimatorUpdateLambda(this@ColdStartCountState, 50))
            start()
        }
    }

    override fun playExitAnimation(onEnd: AwS143S0201000_17) {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        isExiting = true
        ValueAnimator.ofFloat(1f, 0f).apply {
            this.duration = duration
            addUpdateListener(AnimatorUpdateLambda(this@ColdStartCountState, 69))
            addListener(AnimatorListenerLambda(onEnd, 72))
            start()
        }
    }

    override fun bindData(control: ConstraintSetBuilder) {
        super.bindData(control)
        updateCount(count)
    }

    override fun isCompatible(other: CardContext3): Boolean = other is ViolationCard2

    override fun getPriority(): Int = 75

    override fun onDetach() {}

    fun updateCount(num: Long) {
        if (num < 0) return
        if (isExiting) {
            count = num
            return
        }
        val digits = num.toString().length
        if (digits != digitCount) {
            container?.let {
                it.minimumWidth = (minWidthDim.value as Number).toInt() + DisplayUtils3.dpToPx(8f).toInt() * digits
                it.requestLayout()
            }
            digitCount = digits
        }
        val spannable = SpannableString(template.replace("{num}", num.toString()))
        val span = ForegroundColorSpan(highlightColor)
        val idx = spannable.indexOf(num.toString())
        val planIdx = spannable.indexOf("+")
        Logger26.debug("LiveColdStartState", "find $num: $idx, $digitCount")
        val start = minOf(idx, planIdx)
        val end = maxOf(idx + digitCount, planIdx + 1)
        if (start < 0 || end > spannable.length) return
        runCatching { spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        countText?.setText(spannable)
    }
}
