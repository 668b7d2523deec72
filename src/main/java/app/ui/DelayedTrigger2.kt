/*
 * Shows a popup for its scene after waiting a fixed number of seconds.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class DelayedTrigger2(
    val delaySeconds: Int,
    popUpType: PopUpType,
    scene: NextRequestScene2?
) : SeaTrigger(popUpType, scene) {

    override suspend fun trigger(host: SeaTriggerHost, model: SeaPdpViewModel) {
        // Multiplying by a Long makes the product Long, so 5 seconds gives 5000 ms.
        val delayMillis = delaySeconds * 1000L
        DelayHelper2.delay(delayMillis)
        host.showPopup(model, scene, null, null)
    }
}
