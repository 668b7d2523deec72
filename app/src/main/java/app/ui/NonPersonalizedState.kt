/*
 * View state in which triggerNP and showToastOpt can be reassigned, but showToastScenario cannot.
 */
package app.ui

data class NonPersonalizedState(
    var triggerNP: Boolean? = null,
    var showToastOpt: Int = -1,
    val showToastScenario: Int = 0
) : ViewState
