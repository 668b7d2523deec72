/*
 * Feeds each save-local state from the fragment back into its own handler.
 */
package app.ui

class EditAutoCutSaveLocalCollector(private val fragment: AutoCutPanelFragment) {
    suspend fun start() {
        fragment.saveLocalState.collect(fragment::collectSaveLocalState)
    }

}
