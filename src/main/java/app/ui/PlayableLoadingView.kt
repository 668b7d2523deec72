/*
 * Shows a black loading screen made of a shader-drawn background and a looping animation icon.
 * Child views are found by id in the inflated layout on first use and then cached. Attaching
 * starts the shader once per instance and plays the icon, and detaching cancels the icon. setData
 * fills the shader uniforms from optional fields and picks the icon's animation resource.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.component.playableloadingformat.AnolePlayableLoadingFormatData
import com.ss.android.ugc.tiktok.lite.R

class PlayableLoadingView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, which happens in onAttachedToWindow.
     */
    private val playableLogServiceLazy = lazy {
        AnoleServices.getService(AnolePageCallbacks::class.java)
    }

    private var bgShaderView: GlBgShaderView? = null
    private var loadingIcon: AnimationView? = null
    /**
     * Set before start is called and never reset, so the shader starts at most once even across
     * repeated attach and detach cycles.
     */
    private var shaderStarted = false

    init {
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.mv, this, true)
        setBackgroundColor(Color.BLACK)
    }

    /**
     * If the id is not found the field stays null and the lookup is retried on the next call.
     */
    private fun getBgShaderView(): GlBgShaderView? {
        if (bgShaderView == null) {
            bgShaderView = findViewById(R.id.bnm)
        }
        return bgShaderView
    }

    private fun getLoadingIcon(): AnimationView? {
        if (loadingIcon == null) {
            loadingIcon = findViewById(R.id.lad)
        }
        return loadingIcon
    }

    private fun getPlayableLogService(): AnolePageCallbacks {
        return playableLogServiceLazy.value as AnolePageCallbacks
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Errors from the shader or icon are swallowed; if start throws, shaderStarted is already
        // true, so it is not retried.
        runCatching {
            if (!shaderStarted) {
                shaderStarted = true
                getBgShaderView()?.start()
            }
            getLoadingIcon()?.playAnimation()
        }
        // Runs on every attach and sits outside runCatching, so any exception it throws
        // propagates.
        getPlayableLogService().onPageStop()
    }

    override fun onDetachedFromWindow() {
        runCatching {
            getLoadingIcon()?.cancelAnimation()
        }
        super.onDetachedFromWindow()
    }

    fun setData(data: AnolePlayableLoadingFormatData?) {
        val bgView = getBgShaderView()
        if (bgView != null) {
            val effectType = EffectType.SpinDiffuse

            val uniforms = TuxShaderUniforms()
            // A null data object leaves every uniform at its default, yet setEffect still runs
            // below.
            data?.let {
                it.speed?.let { v -> uniforms.uSpeed = v }
                it.timeOffset?.let { v -> uniforms.uTimeOffset = v }
                // A colour string that fails to parse is skipped, so that uniform keeps its
                // default.
                it.color1?.let { hex -> ColorParser.parseColorOrNull(hex)?.let { c -> uniforms.uColor1 = c } }
                it.color2?.let { hex -> ColorParser.parseColorOrNull(hex)?.let { c -> uniforms.uColor2 = c } }
                it.color3?.let { hex -> ColorParser.parseColorOrNull(hex)?.let { c -> uniforms.uColor3 = c } }
                it.color4?.let { hex -> ColorParser.parseColorOrNull(hex)?.let { c -> uniforms.uColor4 = c } }
                it.bgColor?.let { hex -> ColorParser.parseColorOrNull(hex)?.let { c -> uniforms.uBgColor = c } }
                val position1 = it.position1
                val position2 = it.position2
                // Position and scale need both components: if only one is given, neither is
                // applied.
                if (position1 != null && position2 != null) {
                    uniforms.uPosition = listOf(position1, position2)
                }
                val scaleX = it.scaleX
                val scaleY = it.scaleY
                if (scaleX != null && scaleY != null) {
                    uniforms.uScale = listOf(scaleX, scaleY)
                }
                it.lightness?.let { v -> uniforms.uLightness = v }
                it.complex?.let { v -> uniforms.uComplex = v }
                it.morph?.let { v -> uniforms.uMorph = v }
            }

            bgView.setEffect(effectType, uniforms)
        }

        // Runs even when no shader view exists; the icon is set to loop without end.
        getLoadingIcon()?.setRepeatCount(ValueAnimator.INFINITE)
        getLoadingIcon()?.setAnimation(R.raw.tux_lottie_common_gmpt_playableloading)
    }
}
