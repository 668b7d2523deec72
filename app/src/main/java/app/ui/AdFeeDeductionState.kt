/*
 * View state holding an optional OneShot-wrapped pid string, null by default.
 */
package app.ui

data class AdFeeDeductionState(val currentPid: OneShot<String>? = null): ViewState
