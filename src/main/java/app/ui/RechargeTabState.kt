/*
 * Holds immutable state for a recharge tab: its list, panel switch option, selected channel
 * (google_play by default), last Diamond package (null by default) and an error flag.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.Diamond

data class RechargeTabState(
    val rechargeList: List<RechargeListDataItem> = emptyList(),
    val isTabChanged: Boolean = false,
    val switchPanelType: RechargeInfo2 = RechargeInfo2.NO_SWITCH_OPTION,
    val selectedPanelChannel: String = "google_play",
    val lastPackage: Diamond? = null,
    val isErrorFlow: Boolean = false
) {
}
