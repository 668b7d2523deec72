/*
 * Hierarchy data with an optional cashier link, null when omitted.
 */
package app.ui

data class RefundCashierHierarchyData(
    val enterParams: CashierLink? = null
) : HierarchyData
