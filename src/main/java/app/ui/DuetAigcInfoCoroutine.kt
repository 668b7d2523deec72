/*
 * Generates AIGC info for a duet model, using the shared C2PA timeout and null for the other
 * arguments.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

private suspend fun awaitAigcInfo(duetModel: MediaModel): AIGCInfo {
    return C2paManifestUtils.generateAigcInfo(duetModel, null, C2paManifestUtils.getTimeoutMs(), null)
}
