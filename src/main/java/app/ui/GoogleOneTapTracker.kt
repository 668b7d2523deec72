/*
 * Builds and sends one analytics event recording the entry source, the platform, whether any login
 * uid exists and the previous login method.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.model.TPLoginMethod

object GoogleOneTapTracker {
    @JvmStatic
    fun logGoogleOneTapEvent(source: String, platform: String) {
        val event2 = EventParams20()
        event2.put("enter_from", source)
        event2.put("enter_method", platform)

        val currentUser = UserUtils.currentUser
        // With no current user, services are loaded first and the latest login uid is used
        // instead.
        val currentLoginId = if (currentUser == null) {
            ServiceLocator31.ensureLoaded()
            AccountUserServiceImpl.getLatestLoginUid()
        } else {
            currentUser.uid
        }
        // The value comes first and the key second here; any non-empty uid gives 1, an empty
        // string gives 0.
        event2.putInt(if (currentLoginId != "") 1 else 0, "prev_logged")

        val previousUser = UserUtils.currentUser
        val previousUsername = if (previousUser == null) {
            ServiceLocator31.ensureLoaded()
            AccountUserServiceImpl.getLatestLoginUid()
        } else {
            previousUser.uid
        }

        // With a uid present, third-party methods report their platform and others their method
        // name; otherwise the value is "none".
        val oldLoginMethod = if (previousUsername != "") {
            when (val loginMethod = LoginMethodCache.getCurrentLoginMethod()) {
                is TPLoginMethod -> loginMethod.platform
                else -> loginMethod.loginMethodName.toString()
            }
        } else {
            "none"
        }
        event2.putValue("prev_login_method", oldLoginMethod)

        EventLogger13.trackEventAll("show_google_onetap", event2.params)
    }
}
