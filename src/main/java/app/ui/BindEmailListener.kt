/*
 * Handles the /bindemail path by asking the subscription service to bind an email, then on success
 * notifying that service, and in every case calling onDone.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdkapi.host.IHostSubscription

class BindEmailListener(val onDone: () -> Unit) : PathUriHandler {
    override fun matchesPath(path: String): Boolean {
        return "/bindemail" == path
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        val subscription = ServiceLocator12.getService(IHostSubscription::class.java)
        // Only result 1 triggers onEmailBound; any other value skips it, yet onDone still runs.
        // The method returns true no matter what result reaches the callback.
        subscription.bindEmail(context) { result ->
            if (result == 1) {
                val subscription2 = ServiceLocator12.getService(IHostSubscription::class.java)
                subscription2.onEmailBound(context)
            }
            onDone()
        }
        return true
    }
}
