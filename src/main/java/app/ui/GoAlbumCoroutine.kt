/*
 * Asks the assem's AI live service to request a quota-update notification, wrapped in a trace
 * section; with no service available, nothing is requested.
 */
package app.ui

import com.ss.android.ugc.aweme.music.v2.assem.AILivePhotoOpenAlbumAssem
import com.ss.android.ugc.aweme.services.external.IAILiveService
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.goAlbum(assem: AILivePhotoOpenAlbumAssem) {
    TraceSection.begin("AILivePhotoOpenAlbumAssem@a1d0.goAlbum\$1")
    val service: IAILiveService? = assem.getAILiveService()
    if (service != null) {
        service.requestNotifyQuotaUpdate()
    }
    TraceSection.end("AILivePhotoOpenAlbumAssem@a1d0.goAlbum\$1")
}
