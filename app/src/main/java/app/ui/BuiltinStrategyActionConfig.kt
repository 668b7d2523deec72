/*
 * Holds a list of action names, a stopOthers flag and two further name lists; forbiddenActionNames
 * is empty unless given.
 */
package app.ui

data class BuiltinStrategyActionConfig(
    val actions: List<String>,
    val stopOthers: Boolean,
    val stopOtherBlockList: List<String>,
    val stopOtherOnlyAllowList: List<String>,
    val forbiddenActionNames: List<String> = emptyList()
)
