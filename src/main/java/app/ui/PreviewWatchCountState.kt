package app.ui

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import callbacks.AnimatorListenerLambda
import callbacks.AnimatorUpdateLambda
import callbacks.RunnableLambda
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS143S0201000_17

class PreviewWatchCountState(
    var count: Long,
    view: View
) : CardContext3(CardType11.PREVIEW_WATCH, 6) {

    val container: View? = view.findViewById(R.id.r4g)
    val labelView: View? = view.findViewById(R.id.r4i)
    val countText: LiveTextView? = view.findViewById(R.id.r4j)
    val highlightColor = DisplayUtils3.getThemedColor(R.attr.c3m, view.context)
    val delayMs = 10000L
    var isExiting = false
    var digitCount = 1
    val minWidthDim = LazyFactory2.createDeferred(AFwS179S0000000_5.`get$arr$`(265))

    override fun getRootView(): View? = container

    override fun playEnterAnimation() {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        container?.let { UiHelper.setWidthIfChanged(0, it) }
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener(AnimatorUpdateLambda(this@PreviewWatchCountState, 58))
            start()
        }
        MainThreadHandler.postDelayed(RunnableLambda(this, 213), delayMs)
    }

    override fun getExtraLogParams(key: String): Map<String, String> =
        MapUtils.mapOf(Pair("preview_viewer_cnt", count.toString()))

    override fun playExitAnimation(onEnd: AwS143S0201000_17) {
        isExiting = true
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
            addUpdateListener(AnimatorUpdateLambda(this@PreviewWatchCountState, 56))
            addListener(AnimatorListenerLambda(onEnd, 65))
            start()
        }
    }

    override fun bindData(control: ConstraintSetBuilder) {
        super.bindData(control)
        val value = count
        if (value < 0) return
        if (isExiting) {
            count = value
            return
        }
        val digits = value.toString().length
        if (digits != digitCount) {
            container?.apply {
                minimumWidth = (minWidthDim.value as Number).toInt() + DisplayUtils3.dpToPx(8f).toInt() * digits
                requestLayout()
            }
            digitCount = digits
        }
        val text = SpannableString(DisplayUtils3.getQuantityStringFormatted(R.plurals.wa, value.toInt(), value.toInt()))
        val span = ForegroundColorSpan(highlightColor)
        val start = text.indexOf(value.toString())
        Logger26.debug("LiveWhiteBoxState", "find $value: $start, $digitCount")
        if (start < 0 || start + digitCount > text.length) return
        runCatching { text.setSpan(span, start, start + digitCount, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        countText?.setText(text)
    }

    override fun isCompatible(other: CardContext3): Boolean = other is ViolationCard2

    override fun getPriority(): Int = 75

    override fun getDisplayMode(): Int = 2

    override fun onDetach() {}
}
