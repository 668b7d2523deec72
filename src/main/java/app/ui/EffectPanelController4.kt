/*
 * Shows one effect's renderer in a container: setEffect always detaches the current renderer, then
 * creates and attaches a new one from the factory for a non-null effect that differs from the last
 * one.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectPanelController4(val container: FrameLayout?) {
    val rendererFactory: RendererFactory2 = DefaultRendererFactory()
    var renderer: EffectRenderer? = null
    private var effect: Effect? = null
    fun setEffect(effect: Effect?) {
        renderer?.detach(false)
        effect ?: return
        if (effect == this.effect) return
        this.effect = effect
        renderer = rendererFactory.create(effect).also { it?.attach(container) }
    }
}
