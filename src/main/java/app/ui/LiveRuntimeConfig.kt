/*
 * Process-wide settings: a test flag taken from the host context, a shared mutable data channel
 * and a lazily built user.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel

object LiveRuntimeConfig {
    /**
     * This is true for local or regression tests and is evaluated once, when the object is first
     * initialized.
     */
    val isTest = ServiceLocator.getService(IHostAppContext::class.java).isLocalTest || ServiceLocator.getService(IHostAppContext::class.java).isRegressionTest
    var dataChannel: DataChannel? = null
    val lazyValue = lazy {
        User()
    }
}
