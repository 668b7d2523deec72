/*
 * Holds one trace record: a timestamp, a stage name and that stage's state map.
 */
package app.ui

data class ALogTraceRecordData(
    val timestamp: Long,
    val stage: String,
    val stageState: Map<String, Any?>
)
