/*
 * Reports local-test mode by checking whether the host app's channel equals "local_test".
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostAppContext

object LocalTestChecker {

    fun isLocalTest(): Boolean {
        return ServiceLocator12.getService(IHostAppContext::class.java).getChannel() == "local_test"
    }
}
