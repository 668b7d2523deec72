/*
 * Fills in AIGC info for every media item that lacks it, generating each with no creative info and
 * the configured timeout, inside one trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

suspend fun AigcInfoFillCoroutine(mediaList: List<MediaModel>) {
    TraceLogger.begin("VideoEditContainerSceneKotlinAdapterKt@e554.videoEdit\$1\$1")
    // Items that already carry aigcInfo are left untouched.
    val nullAigcItems = mediaList.filter { it.aigcInfo == null }
    for (item in nullAigcItems) {
        item.aigcInfo = C2paManifestUtils.generateAigcInfo(item, null as CreativeInfo?, C2paManifestUtils.getTimeoutMs(), null)
    }
    TraceLogger.end("VideoEditContainerSceneKotlinAdapterKt@e554.videoEdit\$1\$1")
}
