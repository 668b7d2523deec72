/*
 * Immutable holder of the inputs for a story-sharing request: an Android Context, an event type,
 * an optional single Aweme or list of Awemes, optional media lists, and strings, indices and
 * flags, most of which have defaults.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

/**
 * Only context and eventType have no default, so every caller must pass them; photomodeIndex
 * defaults to -1, and most strings default to empty.
 */
data class ShareToStoryContext constructor(
    val context: Context,
    val aweme: Aweme? = null,
    val eventType: String,
    val pastMemoryKey: String = "",
    val enterMethod: String = "",
    val awemes: List<Aweme>? = null,
    val forwardMedias: List<ForwardMedia>? = null,
    val celebrationType: Int = 0,
    val uniqueId: String? = null,
    val photomodeIndex: Int = -1,
    val localMedias: List<MediaModel>? = null,
    val hasScannedAlbum: Boolean = false,
    val onThisDayEnterMethod: String = "has_post",
    val useNewCanvasStyle: Boolean = false,
    val isDMShareMentionVideoToPost: Boolean = false,
    val shootWay: String = "on_this_day",
    val creationId: String = "",
    val entranceType: String = "",
    val searchExtra: String = ""
)
