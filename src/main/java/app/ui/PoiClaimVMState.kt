/*
 * View state whose page state is a LynxActionHandler, which is null by default.
 */
package app.ui

data class PoiClaimVMState constructor(
    val pageState: LynxActionHandler? = null
) : ViewState
