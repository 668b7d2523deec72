/*
 * Reads AIGC info from the media's C2PA data; a null CreativeInfo gives a null creation id.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

internal suspend fun audioC2paRead(model: MediaModel, info: CreativeInfo?) =
    C2paManifestUtils.readMediaAigcInfo(
        model,
        C2PAExternalMobData(creationId = info?.creationId),
    )
