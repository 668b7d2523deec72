package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body started by handle: goes on with [callback] only when a session is already present.
 */
internal fun IapForSubscriptionV2Method.handleWithSession(
    callback: CompletionBlock<IapSubscriptionResult>
): suspend CoroutineScope.() -> Unit = {
    val session = sessionLazy.value
    if (session != null && session.session != null) {
        // Runs only when both the lazy value and its inner session are non-null; otherwise this
        // body returns without ever calling callback.
        runWithSession {
            onSessionReady(callback)
        }
    }
}
