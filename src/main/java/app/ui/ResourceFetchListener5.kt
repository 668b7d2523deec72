/*
 * Receives the outcome of a resource fetch for a VADService, stores the model path on the service
 * and reports the resolved URI string through onResult. Every failure path clears modelPath and
 * reports an empty string.
 */
package app.ui

import X._01Dh
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.voicechange.vcstream.vad.VADService
import com.ss.android.ugc.effectmanager.algorithm.FetchResourcesListener
import java.net.URI

class ResourceFetchListener5(
    private val service: VADService,
    private val onResult: (String) -> Unit,
    private val resultRef: _01Dh<String>

) : FetchResourcesListener {
    override fun onFailed(e: Exception?) {
        service.modelPath = ""
        onResult("")
    }

    override fun onSuccess() {
        try {
            resultRef.element =
                ResourceService.getInstance().getResourceFinder().findResourceUri(service.resourceKey) ?: ""
            service.modelPath = URI.create(resultRef.element).path ?: ""
            onResult(resultRef.element)
        } catch (e: Throwable) {
            service.modelPath = ""
            onResult("")
        }
    }
}
