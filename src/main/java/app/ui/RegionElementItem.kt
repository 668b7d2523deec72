/*
 * Holds an optional title, a Region, and whether it is last.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.address.Region

data class RegionElementItem(
    val title: String?,
    val region: Region,
    val isLast: Boolean
)
