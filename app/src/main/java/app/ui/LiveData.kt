package app.ui

/**
 * Live room data.
 *
 * @property roomId Room identifier.
 * @property anchorId Anchor user id.
 * @property shareLiveIntent Shared live intent.
 * @property permitTime Permit time.
 */
data class LiveData(
        val roomId: String?,
        val anchorId: String?,
        val shareLiveIntent: String?,
        val permitTime: String?
)
