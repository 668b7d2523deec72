/*
 * Has the shared creation task manager, if present, ensure it is loaded, inside a trace section.
 */
package app.ui

suspend fun AILivePhotoSheetFragment.provideButton() {
    TraceSection.begin("AILivePhotoSheetFragment@c52e.provideButton$1\$1")
    CreationAsyncTaskManagerHolder.get()?.ensureLoaded()
    TraceSection.end("AILivePhotoSheetFragment@c52e.provideButton$1\$1")
}
