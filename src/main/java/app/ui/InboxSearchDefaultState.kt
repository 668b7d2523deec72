/*
 * Page state pairing a load flag, diff items and load measurements.
 */
package app.ui

data class InboxSearchDefaultState(
    val loadFlag: InboxSearchLoadFlag,
    val items: List<DiffItem>,
    val loadData: InboxSearchDefaultPageLoadData
) : ViewState
