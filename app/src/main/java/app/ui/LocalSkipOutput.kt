/*
 * Result of a skip check: whether to skip, an optional reason and an optional count.
 */
package app.ui

data class LocalSkipOutput(
        val shouldSkip: Boolean,
        val skipReason: String?,
        val updateSkippedCount: Int?
)
