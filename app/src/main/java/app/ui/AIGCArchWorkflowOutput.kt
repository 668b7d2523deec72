/*
 * Output of a workflow run; the shorter constructor sets error to null.
 */
package app.ui

data class AIGCArchWorkflowOutput(val results: List<String>, val extra: String, val error: Exception?, val serverTaskId: String?) {
    constructor(results: List<String>, extra: String, serverTaskId: String?) : this(results, extra, null, serverTaskId)
}
