/*
 * Holds one lazily created key-value repo for photo mode education state. withUserId scopes keys
 * per account by appending an underscore and the current user id, so key "tip" for user 42 becomes
 * "tip_42".
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl

class PhotoModeEducateStore {
    val keva: Keva = KevaImpl.getRepo("photo_mode_educate_keva", 1)

    companion object {
        @JvmField
        val instance = LazyFactory2.create {
            PhotoModeEducateStore()
        }

        // Scopes a key to the current user
        @JvmStatic
        fun withUserId(key: String): String =
            StringBuilderUtils.build(StringBuilderUtils.obtain().append(key).append('_').append((AccountUserServiceImpl.getService() as AccountUserService).curUserId))
    }
}
