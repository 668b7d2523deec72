/*
 * Pairs a list of trigger configs with a string-keyed map of untyped values.
 */
package app.ui

data class SingleTriggerParams(
    val triggerConfigList: List<SingleTriggerConfig>,
    val abParams: Map<String, Any>
)
