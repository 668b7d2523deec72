/*
 * Suspends the caller until the login helper answers, then either sends the controller back to its
 * homepage with reason LOGIN or marks the landing page full screen, depending on
 * isSameEnterParams.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.utils.EcMallLoginHelper
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun judgeLogin(controller: MallStatusController, caller: String) {
     TraceLogger.begin("EcMallTabStatusController@e98c.toInMallFrontJudgeLogin\$1")
     val loginJudge: EcMallLoginHelper = controller.fragment.memorySettingsLazy.value
    // 挂起直到登录流程回调
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = LoginResultCallback(continuation, loginJudge)
        loginJudge.requestLogin(callback)
        // If the coroutine is cancelled before the callback fires, the same callback instance is
        // handed to cancelLogin.
        continuation.invokeOnCancellation {
            loginJudge.cancelLogin(callback)
        }
    }
    if (controller.isSameEnterParams) {
        controller.returnToHomepage(caller, MallEnterReason.LOGIN)
    } else {
        controller.isLandingPageFullScreen = true
    }

    TraceLogger.end("EcMallTabStatusController@e98c.toInMallFrontJudgeLogin\$1")
}
