/*
 * Immutable bundle of generation inputs: input blocks, chosen media, optional cameo switch pairs
 * and current mention users, plus follow and button-enabled flags.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

internal data class GenerationData(
    val inputBlocks: List<InputBlock>,
    val medias: List<MediaModel>,
    val cameoSwitchInfo: List<Pair<MentionDataItem, MentionDataItem>>?,
    val currentMentionUsers: List<MentionDataItem>?,
    val isFollow: Boolean,
    val btnEnable: Boolean
)
