/*
 * Callable that, between matching tracer begin and end marks, has the assembly run an action. That
 * action calls direct for the first host with a lambda that calls direct for the second host using
 * the same parameter, and the call returns Unit.
 */
package app.ui

import com.ss.android.ugc.aweme.account.main.LoginAndConsentAssem
import java.util.concurrent.Callable

class LoginCheckTask<V>(val assembly: LoginAndConsentAssem, val fragment: SceneHost5, val navigateParam: SafNavigateParam, val second: SceneHost5) : Callable<Any> {

    override fun call(): Any {
        MethodTracer.begin("LoginAndConsentAssem@d9ba.checkNonFirstNUJ$1$1")
        assembly.runAction({
            direct(fragment, navigateParam, {
                direct(second, navigateParam) {  }
            })
        });
        val unit = Unit
        MethodTracer.end("LoginAndConsentAssem@d9ba.checkNonFirstNUJ$1$1")
        return unit
    }
}
