package app.ui

/**
 * sourceVregion is the only nullable field; every other value must be supplied.
 */
data class MediaAvailableInfo(
    /*** 消息类型*/
    val msgType: Int,

    /*** 消息id*/
    val msgServerId: Long,

    /*** 消息上传taskId*/
    val taskId: String,

    /** Display type for message*/
    val displayType: String,

    /** Delay until the media became available.*/
    val delay: Long,

    /** Message source*/
    val msgSource: Int,

    /** media file source*/
    val fileSource: String,

    /** Available time*/
    val availableTime: Long,

    val sourceVregion: String?,
)
