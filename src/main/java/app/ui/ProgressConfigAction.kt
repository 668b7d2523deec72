/*
 * Acts as a function that fills a ConfigBuilder with a title, a click action, the scale and an
 * enabled check.
 */
package app.ui

import android.view.View

class ProgressConfigAction2(
    private val scale: Float,
    private val labelProvider: () -> String,
    private val clickable: Boolean,
    private val onItemClick: (View, String) -> Unit,
    private val enabledProvider: () -> Boolean,
) : (ConfigBuilder) -> Unit  {
    override fun invoke(it: ConfigBuilder) {
        // The providers are wrapped, not called here, so the title and enabled state are read each
        // time the builder asks.
        it.titleProvider = { labelProvider() }
        it.setClickAction(ClickAction2(onItemClick, clickable))
        it.applyConfig(
            true,
            false,
            scale,
            0,
            PopupStyle.CUSTOMIZE,
            { enabledProvider() }
        )
    }
}
