/*
 * Treats the current user as eligible only when friendCount is above zero and the account is
 * either past a settings-driven protection period or has no registerTime.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.TimeUnit

object CollaborativeEligibility {

    fun isEligible(): Boolean{
        val user = pluggableSpi(IUserService::class.java)?.currentUser
        val accountServiceTime = user?.registerTime
        val isCompliant = if (accountServiceTime == null) {
            true
        } else {
            // Seconds since registration. With the default of 3 days, the account must be at least
            // 259200 seconds old.
            val time = System.currentTimeMillis() / 1000 - accountServiceTime
            // 注册时间未超过保护天数的新用户不满足条件
            (time >= SettingsManager.getIntValue("collaborative_collection_intro_protect_time", 3) * TimeUnit.DAYS.toSeconds(1))
        }

        val followerCount = user?.friendCount ?: 0
        return isCompliant && followerCount > 0
    }
}
