/*
 * Mutable flags for whether comments were shown, hidden or entered, plus an optional metric type
 * and value.
 */
package app.ui

data class ExposedCommentRecord(
    var hasShown: Boolean = false,
    var hasHidden: Boolean = false,
    var hasEnteredPanel: Boolean = false,
    var showCmtInterMetricType: String? = null,
    var showCmtInterMetricValue: Long? = null
)
