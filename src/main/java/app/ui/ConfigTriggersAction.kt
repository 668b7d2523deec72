/*
 * Turns popup trigger configurations into trigger objects, once per TriggerState, and hands the
 * resulting list to an InnerConfigTriggersJob. Each entry is mapped by its target type and flags
 * to one SeaTrigger subclass.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupTrigger

class ConfigTriggersAction(
    private val triggers: List<PopupTrigger>?,
    private val state: TriggerState
) {

    suspend operator fun invoke() {
        val pendingTriggers = triggers
        // A null or empty list returns before the state is marked, so a later call with real
        // triggers can still configure.
        if (pendingTriggers.isNullOrEmpty()) {
            return
        }
        if (state.isConfigured) {
            return
        }
        // Marked before the triggers are built, so a repeat call returns at the guard above and no
        // trigger is registered twice.
        state.isConfigured = true

        val registry = ArrayList<SeaTrigger>(pendingTriggers.size)
        for (tri in pendingTriggers) {
            val triggerType = PopUpType.fromValue(tri.target)
            // Promotion, pre-scene auto-claimed and review banner entries are built but not
            // tracked.
            if (triggerType != PopUpType.PROMOTION_TRIGGER_POPUP
                && triggerType != PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP
                && triggerType != PopUpType.REVIEW_BOTTOM_MYNA_BANNER
            ) {
                AddCartTracker.trackEvent(
                    "pdp_trigger_${triggerType.value}",
                    state.pdpViewModel.enterParam?.trackParams
                )
            }
            val scene = NextRequestScene2.fromValue(tri.nextRequestSceneKey)

            // Precedence: the two special popup types win over any flags, cart refresh is checked
            // before address refresh, so an entry with both flags true becomes AddCartTrigger2.
            val trigger = if (triggerType == PopUpType.PROMOTION_TRIGGER_POPUP) {
                PromotionPopupTrigger2()
            } else if (triggerType == PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP) {
                PreSceneAutoClaimedTrigger()
            } else if (tri.cartRefresh == true) {
                AddCartTrigger2(triggerType, scene)
            } else if (tri.selectedAddressRefresh == true) {
                AddressSelectTrigger2(triggerType, scene)
            } else {
                val delayTimeSec = tri.delayTimeSec
                // An entry with no flags and no delay becomes InvalidTrigger2.
                if (delayTimeSec != null) {
                    DelayedTrigger2(delayTimeSec, triggerType, scene)
                } else {
                    InvalidTrigger2()
                }
            }
            registry.add(trigger)
        }

        CoroutineScopeFactory2.runInScope(InnerConfigTriggersJob(registry, state))
    }
}
