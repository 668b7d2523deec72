/*
 * Turns server PopupTrigger records into PdpTrigger objects, at most once per manager. Each record
 * is mapped by popup type first, then refresh flags, then delay. Built triggers go to
 * innerConfigTriggersCollector; delayed records held back for the fallback are grouped by delay
 * and handed to pdpTriggerConfigContinuation afterwards.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupTrigger
import kotlinx.coroutines.coroutineScope

internal suspend fun configTriggers(
    triggers: List<PopupTrigger>?,
    manager: PopUpStrategyManager
) {
    if (triggers.isNullOrEmpty()) return
    // A null or empty list returns before the flag is set, so a later call with real records can
    // still configure the manager.
    if (manager.isConfigured) return

    // Set before any suspension, so a repeated call returns early at the check above.
    manager.isConfigured = true
    
    val pendingBackupTriggers = mutableListOf<PopupTrigger>()

    val pdpTriggers: MutableList<PdpTrigger> = mutableListOf()
    for (pdpTrigger in triggers) {
        val popUpType: PopUpType = PopUpType.resolve(pdpTrigger.target)
        val nextRequestScene: NextRequestScene2? =
            NextRequestScene2.fromValue(pdpTrigger.nextRequestSceneKey)
        // Order of checks matters: a record whose target resolves to PROMOTION_TRIGGER_POPUP
        // becomes PromotionPopupTrigger even if cartRefresh is true.
        val pdpTrigger2: PdpTrigger = if (popUpType == PopUpType.PROMOTION_TRIGGER_POPUP) {
            PromotionPopupTrigger()
        } else if (popUpType == PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP) {
            AutoClaimedPopupTrigger()
        } else if (pdpTrigger.cartRefresh == true) {
            AddCartTrigger(popUpType, nextRequestScene)
        } else if (pdpTrigger.selectedAddressRefresh == true) {
            AddressSelectTrigger(popUpType, nextRequestScene)
        } else if (pdpTrigger.delayTimeSec != null) {
            // With several triggers, delayed ones may be handled by the fallback grouping below
            val enableFallbackMechanism: Boolean = triggers.size > 1 &&
                SettingsManager.getInstance().getBooleanValue("pdp_pop_trigger_fallback", true)
            // A single delayed record never uses the fallback and always becomes a DelayedTrigger;
            // with two or more records it depends on the setting, which defaults to true.
            if (enableFallbackMechanism) {
                pendingBackupTriggers.add(pdpTrigger)
                continue
            } else {
                DelayedTrigger(pdpTrigger.delayTimeSec, popUpType, nextRequestScene)
            }
        } else {
            InvalidTrigger()
        }
        pdpTriggers.add(pdpTrigger2)
    }

    coroutineScope {
        innerConfigTriggersCollector(pdpTriggers, manager)
    }
    
    // Runs only after the collector's coroutineScope has returned.
    if (pendingBackupTriggers.isNotEmpty()) {
        // Delays 3, 3 and 5 give {3: [a, b], 5: [c]}.
        val triggersByDelay = mutableMapOf<Int, MutableList<PopupTrigger>>()
        for (trigger in pendingBackupTriggers) {
            val delay = trigger.delayTimeSec ?: continue
            triggersByDelay.getOrPut(delay) { mutableListOf() }.add(trigger)
        }
        coroutineScope {
            pdpTriggerConfigContinuation(triggersByDelay, manager)
        }
    }
}
