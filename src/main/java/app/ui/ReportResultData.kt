/*
 * Holds a report's result string and the server response, which callers treat as a failure when
 * null.
 */
package app.ui

import com.bytedance.touchpoint.api.model.TaskEventResponse

data class ReportResultData(
    val result: String,
    val taskEventResponse: TaskEventResponse?
)
