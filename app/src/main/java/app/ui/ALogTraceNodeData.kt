/*
 * Holds a trace node's identifier, its type and its list of records as immutable value data.
 */
package app.ui

data class ALogTraceNodeData(
    val identifier: String,
    val nodeType: String,
    val records: List<ALogTraceRecordData>
)
