/*
 * Immutable value holder for one trigger's rule, business, algorithm-package and label settings.
 */
package app.ui

data class SingleTriggerConfig(
    val triggerType: String,
    val ruleName: String,
    val rulesBusinessName: String,
    val enableAlgoPkg: Boolean,
    val algoPkgName: String,
    val label: String
)
