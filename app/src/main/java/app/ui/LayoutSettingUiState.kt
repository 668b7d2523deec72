/*
 * Immutable state for the layout settings screen: the index and count default to -1, and the list
 * defaults to empty.
 */
package app.ui

import java.util.ArrayList

data class LayoutSettingUiState(
    val layoutInfoList: List<LayoutInfo> = ArrayList(),
    val selectItemIndex: Int = -1,
    val showAvailableMicSlots: Boolean = false,
    val guestCanUseMicSlotCount: Int = -1,
    val isLoading: Boolean = false,
    val isInitializeData: Boolean = false,
)
