/*
 * Groups the sticker, AI style, challenges and upload and text flags that RecordSegmentList.end
 * applies over its begin-time values.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.sticker.AiMeStyleInfo
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean

data class RecordStickerCoreInfo(
    val currentSticker: FaceStickerBean? = null,
    val aiMeStyle: AiMeStyleInfo? = null,
    val currentChallenges: ArrayList<AVChallenge>? = null,
    val isUploadTypeSticker: Boolean = false,
    val isTextTypeSticker: Boolean = false
)
