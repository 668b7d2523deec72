/*
 * A rounded cover tile that stacks a cover image, a retry view, a generating overlay with a radial
 * gradient, and a content layout containing a shader background and a Lottie loading animation.
 * The init block inflates the layout, wires the children, starts the shader with a fixed effect,
 * and attaches throttled click handlers. PlaybookCoverAdapter decides which children are visible
 * per bind. The three report methods send change_cover events and fill the playbook id, edit type
 * and AI flag from getters that callers set.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.ss.android.ugc.tiktok.lite.R

import webcast.data.multi_guest_play.PlayImage

class PlaybookCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val contentLayout: ConstraintLayout
    val shaderView: GlBgShaderView
    val loadingAnimation: LoadingLottieView
    val coverImage: AvatarView
    val generatingView: View
    val retryView: View
    val gradientContainer: ViewGroup

    /**
     * The adapter compares this value with the incoming image to decide whether to rebind.
     */
    var playImage: PlayImage? = null
    var coverViewListener: PlaybookAiCoverListener? = null
    var editTypeGetter: (() -> String?)? = null
    var playbookIdGetter: (() -> Long)? = null
    /**
     * This can only be set through setAIGenerate. While it is null, reports pass a null AI flag.
     */
    private var aiGenerateGetter: (() -> Boolean)? = null

    /**
     * The val children can be found only after the inflate call. The shader is set up and started
     * here, and the adapter later pauses or resumes it per display state.
     */
    init {
        inflate(R.layout.h9y, context.layoutInflater, this)
        contentLayout = findViewById(R.id.q4f)
        shaderView = findViewById(R.id.q4h)
        loadingAnimation = findViewById(R.id.q4i)
        loadingAnimation.setAnimation(R.raw.tux_lottie_common_live_sparkling_loading)
        findViewById<View>(R.id.q4g)
        this.clipToOutline = true
        // Clipping to the outline makes every child, including the shader surface, follow the
        // tile's shape.
        this.outlineProvider = ShapeOutlineProvider(0)

        val color1 = Color.rgb(86, 4, 201)
        val color2 = Color.rgb(4, 79, 255)
        val color3 = Color.rgb(4, 230, 255)
        val color4 = Color.rgb(4, 79, 255)
        val color5 = Color.rgb(184, 113, 255)
        val uniforms = TuxShaderUniforms(
            10f, 3f, 0.3f,
            listOf(1f, 1f), listOf(4f, 3f),
            color1, color2, color3, color4, color5,
            2f, 0f
        )
        // The effect and its uniforms are set before start is called.
        shaderView.setEffect(EffectType.SpinDiffuse, uniforms)
        shaderView.setZOrderMediaOverlay(false)
        shaderView.start()

        coverImage = findViewById(R.id.q4e)
        generatingView = findViewById(R.id.q4b)
        gradientContainer = findViewById(R.id.q4a)
        // A tap on the cover image sends the ai_cover event.
        coverImage.throttleClick(500L) { reportAiCover() }

        gradientContainer.throttleClick(500L) {
        }
        // The gradient is centred at (radius, radius) with the same radius, so it fills a 100dp
        // square from its top-left corner.
        val radius = 50.dp.toFloat()
        // The gradient fades from the first color at stop 0 to the second at stop 1. CLAMP keeps
        // the second color beyond the radius.
        val radius2 = RadialGradient(
            radius,
            radius,
            radius,
            intArrayOf(
                0x4D000000,
                16777215
            ), floatArrayOf(0.0f, 1.0f),
            Shader.TileMode.CLAMP
        )
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = radius2
        gradientContainer.background = PaintRectDrawable(paint)
        retryView = findViewById(R.id.q4_)
        // A tap on the retry view sends the ai_cover_retry event.
        retryView.throttleClick(500L) { reportAiCoverRetry() }
    }

    fun setAIGenerate(getter: (() -> Boolean)?) {
        aiGenerateGetter = getter
    }

    /**
     * Each getter is called at report time, so the event carries current values. A null getter
     * sends null for its field.
     */
    fun reportAiCoverRetry() {
        PlaybookEventReporter.report(
            tabName = "change_cover",
            eventKey = "ai_cover_retry",
            playbookId = playbookIdGetter?.invoke(),
            editType = editTypeGetter?.invoke(),
            isAIGenerate = aiGenerateGetter?.invoke(),
        )
    }

    fun reportAiCover() {
        PlaybookEventReporter.report(
            tabName = "change_cover",
            eventKey = "ai_cover",
            playbookId = playbookIdGetter?.invoke(),
            editType = editTypeGetter?.invoke(),
            isAIGenerate = aiGenerateGetter?.invoke(),
        )
    }

    fun reportGenerating() {
        PlaybookEventReporter.report(
            tabName = "change_cover",
            eventKey = "generating",
            playbookId = playbookIdGetter?.invoke(),
            editType = editTypeGetter?.invoke(),
            isAIGenerate = aiGenerateGetter?.invoke(),
        )
    }
}
