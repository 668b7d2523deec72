/*
 * Launches the editor test coroutine in the view model's scope and suspends until it completes,
 * all inside a named trace section.
 */
package app.ui

import kotlinx.coroutines.launch

class DefaultDispatcherResContinuation(
    private val editPreviewViewModel: EditPreviewViewModel
) {
    suspend operator fun invoke() {
        TraceSection.begin("EditorProLoaderComponent@feb0.testDefaultDispatcher$1$res$1")
        try {
            // Joining here makes the traced span cover the child's whole run, not just its launch.
            editPreviewViewModel.coroutineScope.launch {
                EditorProTestJobCoroutine()()
            }.join()
        } finally {
            TraceSection.end("EditorProLoaderComponent@feb0.testDefaultDispatcher$1$res$1")
        }
    }
}
