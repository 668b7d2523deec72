/*
 * Router governance settings; ActionRegistry6 forwards shutdown messages to routerGovHostAbility
 * when one is set.
 */
package app.ui

data class RouterGovConfig(val enable: Boolean = false, val routerGovHostAbility: MessageCallback5? = null)
