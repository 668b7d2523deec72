/*
 * A failed CloudMergeResult that keeps the Throwable behind the failure.
 */
package app.ui

data class CloudMergeFailed(
    val exception: Throwable,
) : CloudMergeResult()
