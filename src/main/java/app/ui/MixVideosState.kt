/*
 * Immutable view state for a mix's video screen: the video list and mix detail, pull type and
 * request status, the bottom-dialog flag, panel state starting as Uninitialized, and
 * ResultHolder-wrapped action results.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mix.model.MixStruct

data class MixVideosState(
    val mixVideos: List<Aweme>? = null,
    val selectVideoChange: ResultHolder<Aweme>? = null,
    val mixDeleteAction: ResultHolder<Boolean>? = null,
    val pullType: Int = 1,
    val openBottomDialog: Boolean = false,
    val requestStatus: Int = 0,
    val mixDetail: MixStruct? = null,
    val panelState: AsyncState<PanelStateItem> = Uninitialized,
    val clickMixVideosDialog: ResultHolder<Unit>? = null,
    val isPanelReq: ResultHolder<Boolean>? = null,
) : ViewState2
