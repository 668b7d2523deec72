package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AwS530S0100000_3

class LyricHintView(context: Context) : FrameLayout(context, null, 0) {
    val animInterpolator: Interpolator by lazy(AFwS177S0000000_3.`get$arr$`(587) as () -> Interpolator)
    var isShowing = false
    private val zoomInAnimator: ValueAnimator? by lazy(AwS530S0100000_3(this, 226) as () -> ValueAnimator?)
    private val alphaInAnimator: ValueAnimator? by lazy(AwS530S0100000_3(this, 224) as () -> ValueAnimator?)
    private val zoomOutAnimator: ValueAnimator? by lazy(AwS530S0100000_3(this, 227) as () -> ValueAnimator?)
    private val alphaOutAnimator: ValueAnimator? by lazy(AwS530S0100000_3(this, 225) as () -> ValueAnimator?)
    private var textView: TuxTextView? = null

    init {
        ViewUtils5.inflate(ViewUtils5.from(context), R.layout.d7l, this, true)

        textView = findViewById(R.id.z4w)
    }

    fun show() {
        if (isShowing) return

        isShowing = true

        zoomInAnimator?.cancel()
        zoomOutAnimator?.cancel()
        alphaInAnimator?.cancel()
        alphaOutAnimator?.cancel()

        zoomInAnimator?.start()
        alphaInAnimator?.start()
    }

    fun hide() {
        if (!isShowing) return

        isShowing = false

        zoomInAnimator?.cancel()
        zoomOutAnimator?.cancel()
        alphaInAnimator?.cancel()
        alphaOutAnimator?.cancel()

        zoomOutAnimator?.start()
        alphaOutAnimator?.start()
    }
}
