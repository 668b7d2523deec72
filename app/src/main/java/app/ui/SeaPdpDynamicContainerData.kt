/*
 * Internal holder of four maps keyed by strings, where only itemData is non-null and the other
 * three may be null.
 */
package app.ui

internal data class SeaPdpDynamicContainerData(
    val itemData: Map<String, Any?>,
    val tempState: Map<String, Any?>?,
    val residentState: Map<String, Any?>?,
    val traceParams: Map<String, Any?>?
)
