/*
 * Registers each params under "create_vscope_instance_event" with AssemHooks.
 */
package app.ui

class CreateVscopeInstanceEventHook : Function1<CreateVScopeInstanceEventParams, Unit> {
    override fun invoke(params: CreateVScopeInstanceEventParams) {
        // params::track is a bound reference, so the callback tracks this same instance.
        AssemHooks.subscribeEvent(params, "create_vscope_instance_event", params::track)
    }
}
