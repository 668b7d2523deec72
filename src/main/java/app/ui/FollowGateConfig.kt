package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FollowGateConfig {

    val modeValue = lazy(AFwS178S0000000_4.`get$arr$`(5829))

    fun getMode(): Int = (modeValue.value as Number).toInt()

    fun isGateActive(): Boolean {
        val mode = getMode()
        if (mode == 0) return false
        val accountService = ServiceLocator31.accountService()
        val curUser = (accountService as AccountUserServiceImpl).getCurUser()
        if (getMode() != 1 && getMode() != 2) {
            return getMode() == 3 && curUser.getFriendCount() <= 0
        }
        return curUser.getFollowingCount() <= 0
    }
}
