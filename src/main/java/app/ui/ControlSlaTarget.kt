/*
 * Marks a single API id as an SLA target for control execution.
 */
package app.ui

data class ControlSlaTarget(val apiId: String) : SlaTarget() {
    override fun toString(): String = "Control(apiId=$apiId)"
}
