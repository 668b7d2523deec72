/*
 * Callback passed to setPanelVisible. When invoked, it writes the visibility flags to the state
 * store, a step skipped for a null context, then runs end after delayDuration.
 */
package app.ui

class PreviewVisibilityAction(
    private val visible: Boolean,
    private val fullBgVisible: Boolean,
    private val editorContext: EditorContext?,
    private val delayDuration: Long,
    private val end: (() -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        editorContext?.stateStore?.putBoolean(visible, "full_bg_view_visibility", fullBgVisible)
        runDelayed(delayDuration) {
            end?.invoke()
        }
    }
}
