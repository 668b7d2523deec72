/*
 * Loads the AI self task through the view model inside a trace section.
 */
package app.ui

private suspend fun ChooseAiContentFragment.loadAiSelfTaskOnStart() {
    TraceBridge.begin("ChooseAiContentFragment@d5f4.onStart$1")
    taskViewModel.loadAiSelfTask()
    TraceBridge.end("ChooseAiContentFragment@d5f4.onStart$1")
}
