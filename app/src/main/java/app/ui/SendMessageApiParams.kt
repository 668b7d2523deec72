/*
 * Holds the values for one send-message request: ids, type codes, optional content and scene
 * fields, and extension maps; only conversationId can be reassigned after construction.
 */
package app.ui

data class SendMessageApiParams(
    val uid: String,
    var conversationId: String,
    val conversationType: Int,
    val msgType: Int,
    val content: String?,
    val contentPb: String?,
    val scene: String?,
    val processId: String?,
    val syncedExt: String?,
    val transientExtraMap: Map<String, String>,
    val persistentExt: String?,
    val eventTrackParams: Map<String, String>?,
    val payLoadExtMap: Map<String, String>
)
