/*
 * Immutable view state for a distribute dialog that holds page, close and click markers plus two
 * load states.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestOptGuestDistributeStateSetting

data class DistributeStatus(
    val dialogType: DialogPage,
    val liveStatus: Int,
    val source: Int,
    val closePage: ClosePage,
    val clickOuterView: EmptyEntryHolder,
    val requestStatus: LoadState3<StateChangeResult2>,
    val stateChangeStatus: LoadState3<StateChangeResult2>
) : ViewState {
    /**
     * The starting state has no dialog page and source 0. liveStatus is 1 when the setting is
     * disabled, otherwise 0.
     */
    constructor() : this(
        DialogPage(DialogPageType.NONE, false),
        if (!MultiGuestOptGuestDistributeStateSetting.isEnable()) 1 else 0,
        0,
        ClosePage(false),
        EmptyEntryHolder(),
        AsyncUninitialized,
        AsyncUninitialized
    )

}
