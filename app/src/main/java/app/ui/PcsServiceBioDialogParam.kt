/*
 * Dialog parameters; @JvmOverloads lets Java callers omit useMockData, which then defaults to
 * false.
 */
package app.ui

public data class PcsServiceBioDialogParam @JvmOverloads constructor(
    val showEntrance: String,
    val secAnchorId: String,
    val roomId: String,
    val isAnchor: Boolean,
    val useMockData: Boolean = false,
)
