/*
 * Collects the signup view model's state flow into a ResultEmitter bound to the fragment,
 * rerunning the collection each time the lifecycle reaches CREATED again.
 */
package app.ui

import X.TraceLogger
import Y.ResultEmitter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.account.login.auth.ui.login.LoginSignupTabFragment

suspend fun observeLoginState(fragment: LoginSignupTabFragment) {
  TraceLogger.begin("LoginSignupTabFragment@2c72.onViewCreated\$3")
  fragment.getLifecycle().repeatOnLifecycle(Lifecycle.State.CREATED) {
    TraceLogger.begin("LoginSignupTabFragment@2c72.onViewCreated\$3\$1")
    val flow = fragment.getSignupViewModel().stateFlow
    flow.collect(ResultEmitter(fragment, 1))
    TraceLogger.end("LoginSignupTabFragment@2c72.onViewCreated\$3\$1")
  }
  // The outer span closes only when repeatOnLifecycle returns, which happens once the lifecycle is
  // destroyed.
  TraceLogger.end("LoginSignupTabFragment@2c72.onViewCreated\$3")
}
