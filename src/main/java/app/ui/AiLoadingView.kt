/*
 * A frame layout that shows a loading state, with progress rendered both as the animation's frame
 * position and as percentage text. The layout is inflated and its children are looked up once in
 * init. animateProgress either writes a value straight through updateProgress or eases to it with
 * a single reused ValueAnimator. That animator's duration comes from the wall-clock gap between
 * successive animated calls, tracked in lastTimestamp and elapsedTime. setUIConfig and applySize
 * adjust texts, visibility and sizes, and reset clears the display before animating towards 0.05.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AiLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, 0), AIGCPreviewView {
    val progressText: TuxTextView
    val lottieView: LoadingAnimationView
    val titleText: TuxTextView
    val subtitleText: TuxTextView

    val backgroundView: View
    val bottomView: View
    private val loadingProgressView: View

    /**
     * Created lazily and used once in init to resolve the background color attribute; if that
     * lookup yields null, the background keeps whatever the layout set.
     */
    private val darkThemeContext by lazy {
        context.withTheme(R.style.W8)
    }

    /**
     * The animator is created on the first forward animated call and then reused; lastTimestamp is
     * the time of the previous animated call, and elapsedTime is the gap between the last two.
     */
    var progressAnimator: ValueAnimator? = null
    var lastTimestamp: Long? = null
    var elapsedTime: Long? = null

    init {
        ViewHooks.inflateInto(R.layout.jz, ViewHooks.getLayoutInflater(context), this)
        progressText = findViewById(R.id.ie8)
        titleText = findViewById(R.id.ie9)
        backgroundView = findViewById(R.id.ie6)
        lottieView = findViewById<LoadingAnimationView>(R.id.ie5).apply {
            setAnimation(R.raw.tux_lottie_common_creation_aihexloadingbig)
        }
        getThemeColorInt(R.attr.a0k, darkThemeContext)?.let { backgroundView.setBackgroundColor(it) }
        loadingProgressView = findViewById<View>(R.id.ie7)
        bottomView = findViewById<View>(R.id.ie4)
        subtitleText = findViewById<TuxTextView>(R.id.vsd)
    }

    override fun setSource(source: String, forceSet: Boolean) {
        val uri = UriProtector.parse(source)
        if (uri.scheme != "content" && uri.scheme != "http" && uri.scheme != "https") {
            Uri.fromFile(LocalFile(source))
        }
    }

    fun setUIConfig(config: UIConfig) {
        config.loadingTip?.let { titleText.text = it }
        config.subtitle?.let {
            ViewHooks.updateVisibility(subtitleText, View.VISIBLE)
            subtitleText.text = it
        }
        config.size?.let { size ->
            val view = lottieView
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = size.width
            layoutParams.height = size.height
            ViewHooks.setLayoutParams(view, layoutParams)
        }
        config.gravity?.let { gravity ->
            titleText.setGravity(gravity)
            subtitleText.setGravity(gravity)
        }
    }

    override fun animateProgress(isAnimate: Boolean, progress: Float?) {
        // Cancelling first stops a running animation from overwriting the value this call sets.
        progressAnimator?.cancel()
        if (progress == null) {
            progressText.text = ""
            lottieView.progress = 0f
            return
        }
        val startValue = lottieView.progress
        // Animation only runs forward; a lower target or isAnimate false jumps straight to the
        // value.
        if (isAnimate && startValue <= progress) {
            // If calls arrive 3000 ms apart, the duration is 3000 unless
            // TimeoutSecondsConfig.setting is larger, in which case the setting wins; the first
            // call has no timestamp and uses the setting directly.
            val duration = lastTimestamp?.let {
                elapsedTime = System.currentTimeMillis() - it
                lastTimestamp = System.currentTimeMillis()
                elapsedTime?.coerceAtLeast(TimeoutSecondsConfig.setting)
            } ?: run {
                lastTimestamp = System.currentTimeMillis()
                TimeoutSecondsConfig.setting
            }
            if (progressAnimator == null) {
                progressAnimator = ValueAnimator.ofFloat(startValue, progress).apply {
                    this.duration = duration
                    interpolator = LinearInterpolator()
                    addUpdateListener { anim ->
                        val value = anim.animatedValue as Float
                        updateProgress(value)
                    }
                }.also { it.start() }
            } else {
                progressAnimator?.setFloatValues(startValue, progress)
                progressAnimator?.setDuration(duration)
                progressAnimator?.start()
            }
        } else {
            updateProgress(progress)
        }
    }

    override fun reset() {
        progressText.text = ""
        lottieView.progress = 0f
        // After zeroing, the display eases towards 0.05, so about 5% shows right away.
        animateProgress(true, 0.05f)
    }

    override fun getView(): View {
        return this
    }

    override fun getLoadingProgressView(): View {
        return loadingProgressView
    }

    /**
     * A null argument leaves that dimension unchanged; width gets 2 dp of extra room, and height
     * is used as given.
     */
    fun applySize(width: Int?, height: Int?) {
        width?.let {
            val extraWidth = 2.dp
            layoutParams.width = width + extraWidth.px()
        }
        height?.let {
            layoutParams.height = it
        }
        requestLayout()
    }

    fun updateProgress(progress: Float) {
        lottieView.progress = progress
        // The fraction is scaled and truncated, so 0.427 becomes 42 and the text reads "42%".
        progressText.text = StringBuilderPool.release(
            StringBuilderPool.obtain().append((progress * 100).toInt()).append('%')
        )
    }
}
