/*
 * View state for sharing a mentioned video, with every field null by default until it is set.
 */
package app.ui

import com.ss.android.ugc.aweme.api.VideoInfoFromURLResponse

data class MentionVideoShareState(
    val chainInfo: ChainInfo? = null,
    val response: Pair<VideoInfoFromURLResponse, String>? = null,
    val subtype: Int? = null,
    val loading: OneShot<Boolean>? = null,
    val toPreview: OneShot<PreviewMsg>? = null,
) : ViewState
