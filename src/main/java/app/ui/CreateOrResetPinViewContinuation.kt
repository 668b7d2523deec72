/*
 * Collects the PIN view model's state flow into an EmitSwitch2 bound to the fragment whenever the
 * fragment's lifecycle is at least CREATED, inside nested trace spans.
 */
package app.ui

import X.TraceLogger
import Y.EmitSwitch2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.account.pin.CreateOrResetPINFragment
import com.ss.android.ugc.aweme.account.pin.CreateOrResetPINViewModel

suspend fun observePinState(fragment: CreateOrResetPINFragment) {
  TraceLogger.begin("CreateOrResetPINFragment@6a4a.onCreateView\$1")
  fragment.getLifecycle().repeatOnLifecycle(Lifecycle.State.CREATED) {
    TraceLogger.begin("CreateOrResetPINFragment@6a4a.onCreateView\$1\$1")
    val flow = (fragment.viewModelLazy.value as CreateOrResetPINViewModel).stateFlow
    flow.collect(EmitSwitch2(fragment, 2))
    TraceLogger.end("CreateOrResetPINFragment@6a4a.onCreateView\$1\$1")
  }
  // Reached only after repeatOnLifecycle returns, which happens once the lifecycle is destroyed.
  TraceLogger.end("CreateOrResetPINFragment@6a4a.onCreateView\$1")
}
