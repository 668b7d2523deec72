/*
 * Asks the creator red-dot API about a user type and reports whether the given uid appears in the
 * reply.
 */
package app.ui

import com.ss.android.ugc.aweme.creatortools.creatorplus.CreatorRedDotApi

class CreatorRedDotChecker {
    /**
     * 检查创作者是否有新功能红点
     */
    suspend fun checkRedDot(userType: Int, uid: String): Boolean {
        val response = CreatorRedDotApi.apiLazy.value.creatorRedDotShow(userType)
        // A null hasRedDot list gives false.
        return response.hasRedDot?.contains(uid) == true
    }
}
