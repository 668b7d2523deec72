/*
 * Session data that toSession copies field by field into a new LinkMicInteractSession2.
 */
package app.ui

data class LinkMicInteractSession(
    val strUid: String,
    val streamId: String?,
    val isAudio: Boolean
) {
    fun toSession() =
        LinkMicInteractSession2(strUid, streamId, isAudio)
}
