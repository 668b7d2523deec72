/*
 * Has the view model check the AI self generating state, inside a trace section.
 */
package app.ui

private suspend fun ChooseAiContentFragment.checkAiSelfTaskOnStart() {
    TraceBridge.begin("ChooseAiContentFragment@d5f4.onStart$2")
    taskViewModel.checkAiSelfGeneratingState()
    TraceBridge.end("ChooseAiContentFragment@d5f4.onStart$2")
}
