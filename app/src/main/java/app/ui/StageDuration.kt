/*
 * Holds a total and per-stage Long values keyed by name; its text labels it Duration.
 */
package app.ui

data class StageDuration(
        val total: Long,
        val stages: Map<String, Long>
) {
    override fun toString(): String {
        return "Duration(total=$total, stages=$stages)"
    }
}
