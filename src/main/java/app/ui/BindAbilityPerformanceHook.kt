/*
 * Registers each params under "assem_bind_ability_performance" with AssemHooks.
 */
package app.ui

class BindAbilityPerformanceHook : Function1<BindAbilityPerformanceTrackParams, Unit> {
    override fun invoke(params: BindAbilityPerformanceTrackParams) {
        // params::track is a bound reference, so the callback tracks this same instance.
        AssemHooks.subscribeEvent(params, "assem_bind_ability_performance", params::track)
    }
}
