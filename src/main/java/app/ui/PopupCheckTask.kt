/*
 * After the delay, builds one check entry per trigger whose host returns one, then sends them all
 * in a single checkPopUp request. If the response code is 0 and its data has a popup, the first
 * non-null host shows it. That host may differ from the ones that built the entries, because it is
 * picked even when it built none.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpEntry
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupTrigger
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * Waits the given delay, then asks the server which of the triggers' popups to show
 * and lets the first resolved host show the answer.
 */
class PopupCheckTask(
    val delaySeconds: Int,
    val triggers: List<PopupTrigger>,
) {

    suspend fun checkPopUps(model: PdpViewModel) {
        // The delay is in milliseconds, so a delaySeconds of 2 waits 2000 ms.
        DelayHelper2.delay(delaySeconds * 1000L)

        var firstHost: PopupHost? = null
        val entries = ArrayList<CheckPopUpEntry>()

        for (trigger in triggers) {
            val popupType = PopUpTypeResolver.resolve(trigger.target)
            val host = model.popupViewModel.getHost(popupType)
            // Keeps the first non-null host; later triggers never replace it.
            if (firstHost == null) firstHost = host
            val sceneKey = SeaSceneLookup.fromValue(trigger.nextRequestSceneKey)
            val entry = host?.buildEntry(model, sceneKey)
            if (entry != null) entries.add(entry)
        }

        // With no entries, no request is sent and nothing is shown.
        if (entries.isEmpty()) return

        val request = CheckPopUpRequest(null, null, null, null, null, null, null, null, entries)
        val response = PdpApi.service.checkPopUp(request)

        if (response.code == 0) {
            val data = response.data
            if (data?.popUp != null && firstHost != null) {
                firstHost.show(data, model, null)
            }
        }
    }
}
