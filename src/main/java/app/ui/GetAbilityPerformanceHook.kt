/*
 * Registers each params under "assem_get_ability_performance" with AssemHooks.
 */
package app.ui

class GetAbilityPerformanceHook : Function1<GetAbilityPerformanceTrackParams, Unit> {
    override fun invoke(params: GetAbilityPerformanceTrackParams) {
        // params::track is a bound reference, so the callback tracks this same instance.
        AssemHooks.subscribeEvent(params, "assem_get_ability_performance", params::track)
    }
}
