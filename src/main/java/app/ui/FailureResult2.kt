/*
 * Failure outcome of a request, holding the error and optional tracking info.
 */
package app.ui

data class FailureResult(val error: ApiError, val requestTracker: RequestTrackerInfo?) {
    override fun toString(): String = "Failure(error=$error, requestTracker=$requestTracker)"
}
