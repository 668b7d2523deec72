/*
 * Reacts on the main thread to two account events, an account switch success and a restart after
 * login or switch. Each one raises a shared flag and reports the current user to the gatekeeper
 * user-state handler. Both read curUser from the account service returned by get(), and they look
 * up the handler from ServiceManager by its key.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.statemachine.UserStateHandler
import com.ss.android.ugc.aweme.compliance.business.statemachine.GatekeeperUserStateMachineHandler
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号切换状态监听器
 * 监听账号切换 Success 事件和 ReStart 事件
 */
object AccountSwitchStateListener {

    /**
     * Either event sets it to true, and nothing here resets it; AtomicBoolean lets other threads
     * read it.
     */
    val switchFlag = AtomicBoolean(false)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountSwitchSuccessEvent(py: AccountSwitchSuccessEvent) {
        switchFlag.set(true)
        val user = (get() as AccountUserServiceImpl).curUser
        // Passes false as the second argument, while the restart handler below uses the
        // single-argument form.
        findGatekeeperUserStateHandler()?.onUserChanged(user, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAfterLoginOrSwitchRestartEvent(ki: AfterLoginOrSwitchRestartEvent) {
        switchFlag.set(true)
        val user = (get() as AccountUserServiceImpl).curUser
        findGatekeeperUserStateHandler()?.onUserChanged(user)
    }

    private fun findGatekeeperUserStateHandler(): GatekeeperUserStateMachineHandler? {
        val services = ServiceManager.get().getServices(UserStateHandler::class.java)
        // A null service list is treated as empty, so finding no match returns null and the user
        // change is skipped.
        val item = (services ?: emptyList()).firstOrNull {
            it.key() == "gatekeeper_user_state_handler"
        }
        // as? yields null if the matching service is a different implementation.
        return item as? GatekeeperUserStateMachineHandler
    }
}
