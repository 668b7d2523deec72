/*
 * When invoked, passes params, key "assem_as_vscope_debug" and params' own track method to
 * AssemHooks.subscribeEvent.
 */
package app.ui

class AsVscopeDebugHook : Function1<AssemAsVScopeDebugTrackParams, Unit> {
    override fun invoke(params: AssemAsVScopeDebugTrackParams) {
        AssemHooks.subscribeEvent(params, "assem_as_vscope_debug", params::track)
    }
}
