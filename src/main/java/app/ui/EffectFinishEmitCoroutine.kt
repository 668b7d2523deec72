/*
 * Emits one bottom tab index state into the component's flow, with trace begin and end calls
 * around the emit.
 */
package app.ui

internal class EffectFinishEmitCoroutine(
    private val component: EffectFinishComponentImpl,
    private val item: BottomTabIndexState,
) {

    suspend operator fun invoke() {
        TraceLogger.begin(CLASS_NAME)
        component.flow.emit(item)
        TraceLogger.end(CLASS_NAME)
    }

    private companion object {
        const val CLASS_NAME = "EffectFinishComponentImpl@dacc.onCreate\$1\$1"
    }
}
