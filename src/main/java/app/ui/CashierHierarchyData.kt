/*
 * Hierarchy data holding optional cashier enter params and a page name.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierEnterParams

data class CashierHierarchyData(
        val enterParams: CashierEnterParams?,
        val pageName: String
) : HierarchyData
