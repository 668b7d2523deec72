/*
 * Records one tab switch; the lag reporter sets both flags as its steps arrive.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

data class SwitchImTabTimingContext(
    val tabType: FilterTabType,
    val switchTimestamp: Long,
    val enterMethod: String
) {
    var isRegisterNewPage = false
    var isDmCellShown = false
}
