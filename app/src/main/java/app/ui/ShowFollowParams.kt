package app.ui

/**
 * 显示关注关系的参数数据类
 *
 * @property uniqId 唯一标识符
 * @property targetUid 目标用户UID
 * @property targetSecUid 目标用户安全UID
 * @property avatarUrl 用户头像URL
 * @property userName 用户名称
 * @property eggUrl 彩蛋图片URL
 */
data class ShowFollowParams(
    val inviteId: String,
    val uniqId: String,
    val targetUid: String,
    val targetSecUid: String,
    val avatarUrl: String,
    val userName: String,
    val eggUrl: String,
) : BaseMarker2() {

    /**
     * Written by hand under the short name ShowFollow; a new property must be added here or it
     * won't be printed.
     */
    override fun toString(): String =
        "ShowFollow(inviteId=$inviteId, uniqId=$uniqId, targetUid=$targetUid, targetSecUid=$targetSecUid, " +
            "avatarUrl=$avatarUrl, userName=$userName, eggUrl=$eggUrl)"
}
