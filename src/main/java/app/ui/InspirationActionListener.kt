/*
 * Reacts to template resource events for one inspiration item by updating the panel's pending
 * count. Events are ignored once the panel is finishing. An effect selection is applied only when
 * its index is still the selected one.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData

class InspirationActionListener(
    val panel: ImageInspirationPanelUIComponent,
    val data: InspirationItemData
) : TemplateResourceCallback {
    override fun onResourceLoaded(i: Int) {
        // Events that arrive while the panel is finishing change no state.
        if (panel.isFinishing()) return
        panel.dispatch { copy(pendingCount = i) }
        panel.onPageSelected(i)
    }
    override fun onResourceError(i: Int) {
        if (panel.isFinishing()) return
        // An error adds i to the current count, while the other two events replace it with i.
        panel.dispatch { copy(pendingCount = pendingCount + i) }
    }
    override fun onEffectSelected(i: Int, result: TemplateFontResult) {
        if (panel.isFinishing()) return
        panel.dispatch { copy(pendingCount = i) }
        // A selection for a page the user has since left updates the count only.
        if (panel.selectedIndex == i) {
            panel.getInspirationHelper().handleSelection(result, data)
            panel.preloadNext()
        }
    }
}
