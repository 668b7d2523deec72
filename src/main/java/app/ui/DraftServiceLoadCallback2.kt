/*
 * Once the service loads, opens the draft activity with the stored bundle through the pluggable
 * external service.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback

class DraftServiceLoadCallback2(val host: EditTaskContext, val bundle: Bundle): SimpleServiceLoadCallback() {
    override fun onLoad(context: AsyncAVService, pluggable: Long) {
        // If the service or its draft service is missing, nothing opens.
        pluggableSpi(IExternalService::class.java)?.let {
            it.draftService()?.openDraftActivity(host.owner.context, bundle)
        }
    }
}
