/*
 * Immutable snapshot of preview inputs: the chosen media, mention avatars wrapped in an
 * EventValue, a video URL with its token flag, and display flags.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

internal data class PreviewStates(
    val chooseActorText: LazyValue3<String>?,
    val mediaModel: MediaModel,
    val avatars: EventValue<List<MentionDataItem>>,
    val videoUrl: String,
    val videoNeedToken: Boolean,
    val showPreviewX: Boolean,
)
