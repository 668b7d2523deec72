/*
 * Routes an account-service login result to one of three handlers, chosen by the resultCode fixed
 * at construction. The type that source must have depends on that code. Code 0 forwards the result
 * to each listener in an EcMallLoginHelper's list. Code 1 runs a no-argument callback, but only
 * when the result succeeded and userId is 1. Code 2 does the same as code 1 and then removes this
 * listener from the account service. Any other code does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.utils.EcMallLoginHelper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User

/**
 * source is cast on each result to the type that resultCode's handler needs, so the two must be
 * set together.
 */
class AccountResultListener(
    @JvmField var source: Any?,
    @JvmField val resultCode: Int
) : AccountActionListener {

    override fun onAccountResult(userId: Int, isSuccess: Boolean, loginType: Int, user: User?) {
        // 根据结果码分发到具体处理函数
        when (resultCode) {
            0 -> notifyListeners(userId, isSuccess, loginType, user, this)
            1 -> invokeOnSuccess(userId, isSuccess, loginType, user, this)
            2 -> invokeOnSuccessAndUnregister(userId, isSuccess, loginType, user, this)
        }
    }


    private fun invokeOnSuccessAndUnregister(
        userId: Int,
        isSuccess: Boolean,
        loginType: Int,
        user: User?,
        resultReceiver: AccountResultListener
    ) {
        // 检查登录结果，成功则执行回调函数
        if (isSuccess && userId == 1) {
            (resultReceiver.source as Function0<Unit>).invoke()
        }

        // 获取账户服务并移除当前监听
        (pluggableSpi(IAccountService::class.java) as IAccountService?)?.apply {
            // Removal happens whether or not the callback ran, so a code-2 listener handles only
            // the first result it gets.
            removeAccountActionListener(resultReceiver)
        }
    }

    private fun notifyListeners(
        userId: Int,
        isSuccess: Boolean,
        loginType: Int,
        user: User?,
        resultReceiver: AccountResultListener
    ) {
        // 检查是否有监听列表，若有则逐个通知结果
        val source: Any? = (resultReceiver.source as EcMallLoginHelper).listeners
        if (source != null) {
            for (i in source as ArrayList<AccountActionListener>) {
              // The original loginType is not forwarded: every listener receives 0 in its place.
              i.onAccountResult(userId, isSuccess, 0, user)
            }
        }
    }

    private fun invokeOnSuccess(
        userId: Int,
        isSuccess: Boolean,
        loginType: Int,
        user: User?,
        resultReceiver: AccountResultListener
    ) {
        // userId 为1且成功时，执行回调函数
        if (userId == 1 && isSuccess) {
            (resultReceiver.source as Function0<Unit>).invoke()
        }
    }

}
