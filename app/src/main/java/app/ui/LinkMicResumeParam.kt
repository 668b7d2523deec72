/*
 * Holds resume settings; only retryCount must be given, and the others default to an empty string
 * or false.
 */
package app.ui

data class LinkMicResumeParam(
    val invokeId: String = "",
    val retryCount: Long,
    val isPersistenceVideoMuteExist: Boolean = false,
    val persistenceVideoMute: Boolean = false
)
