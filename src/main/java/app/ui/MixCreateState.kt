/*
 * View state with entry context, chosen videos and feed ids, a mix name and id, two ManageResponse
 * request slots that start Uninitialized, and navigation and position signals.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mix.api.response.ManageResponse

public data class MixCreateState(
    val enterFrom: String = "",
    val enterMethod: String = "",
    val mixVideos: List<Aweme>? = mutableListOf(),
    val addedFeedsID: ArrayList<String>? = arrayListOf(),
    val mixName: String? = null,
    val nextFragment: Success<FlowSource4>? = null,
    val createRequest: Async<ManageResponse> = Uninitialized,
    val addVideoRequest: Async<ManageResponse> = Uninitialized,
    val mixId: String = "",
    val positionChange: Success<Any>? = null,
    val isCreateFlag: Boolean = true,
    val isFromReplayList: Boolean = false,
) : ViewState
