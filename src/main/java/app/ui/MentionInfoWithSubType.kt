/*
 * Serializable pairing of a video-info-from-URL response with its sub type and entry method.
 */
package app.ui

import com.ss.android.ugc.aweme.api.VideoInfoFromURLResponse
import java.io.Serializable

data class MentionInfoWithSubType(
    val requestResult: VideoInfoFromURLResponse, val subType: Int, val enterMethod: String
) : Serializable
