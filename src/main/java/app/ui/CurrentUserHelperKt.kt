package app.ui

import com.ss.android.ugc.aweme.profile.model.User

/**
 * 获取当前登录用户的 secUid
 */
fun getCurrentSecUid(): String {
    // Any exception from the account service yields an empty string, the same as having no current
    // user.
    return try {
        ServiceLocator.getAccountService().currentUser?.secUid ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * 获取当前登录用户的 ID（字符串形式）
 *
 * @return 当前用户 ID，如果获取失败返回 "-1"
 */
fun getCurrentUserIdString(): String {
    return try {
        ServiceLocator.getAccountService().curUserId ?: "-1"
    } catch (e: Exception) {
        "-1"
    }
}

/**
 * 获取当前登录用户的 ID（Long 形式）
 *
 * @return 当前用户 ID，如果获取失败返回 -1
 */
fun getCurrentUserIdAsLong(): Long {
    // Non-numeric IDs also map to -1. For example, "-1" from a failed lookup gives -1L.
    return getCurrentUserIdString().toLongOrNull() ?: -1L
}

/**
 * 获取当前登录用户的 User 对象
 */
fun getCurrentUser(): User? {
    return ServiceLocator.getAccountService().currentUser
}

/**
 * 检查用户是否已登录
 *
 * @return true 如果已登录，false 否则
 */
fun isLoggedIn(): Boolean {
    return ServiceLocator.getAccountService().isLogin
}

/**
 * 检查给定 user ID 是否是当前登录用户
 *
 * @param userId 要检查的 user ID
 * @return true 如果是当前用户，false 否则
 */
fun isCurrentUser(userId: Long): Boolean {
    // The positive check keeps -1 from matching when the current ID lookup fails.
    return userId > 0 && getCurrentUserIdAsLong() == userId
}

/**
 * 检查给定 user ID 字符串是否是当前登录用户
 *
 * @param userIdString 要检查的 user ID 字符串
 * @return true 如果是当前用户，false 否则
 */
fun isCurrentUserId(userIdString: String): Boolean {
    // Empty strings are rejected first. The comparison is exact, with no numeric parsing.
    return TextHelper.isNotEmpty(userIdString) && getCurrentUserIdString() == userIdString
}
