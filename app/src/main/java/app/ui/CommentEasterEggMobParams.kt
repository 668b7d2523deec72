/*
 * Carries the fields for a comment easter egg event: comment, video and easter egg ids and type,
 * keyword, sound flag, activity id, and context about the viewer.
 */
package app.ui

data class CommentEasterEggMobParams(
    /**
     * 评论id
     */
    val cid: String?,
    /**
     * 视频id
     */
    val aid: String?,
    /**
     * 当前用户是否是作者
     */
    val isVideoAuthor: Int?,

    /**
     * 进入评论区的来源
     */
    val enterFrom: String?,
    /**
     * 关注状态
     */
    val followStatus: String?,
    /**
     * 评论彩蛋id
     */
    val easterEggId: Int?,
    /**
     * 彩蛋类型
     */
    val easterEggType: Int?,
    val keyword: String?,
    /**
     * 是否包含音频
     */
    val hasSound: Int?,
    val activityId: Long?
)
