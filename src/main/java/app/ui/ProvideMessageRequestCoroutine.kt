/*
 * Notifies the manager of a message-request data update, either at once or through a throttler
 * when the configured interval is positive.
 */
package app.ui

import kotlinx.coroutines.launch

suspend fun provideMessageRequestDataAndNotifyUpdate(manager: MessageRequestManager2) {
    TraceLogger.begin("DefaultMessageRequestManager@9541.provideMessageRequestDataAndNotifyUpdate\$1")
    val config = manager.imClient.getOptions().extraOptions.messageRequestConfig
    val limit = config.throttleProvideMessageRequestDataIntervalMs

    // A zero or negative interval skips throttling and notifies synchronously.
    if (limit > 0L) {
        val throttle = manager.convMapLazy.value
        val update: suspend () -> Unit = {
            TraceLogger.begin("DefaultMessageRequestManager@9541.provideMessageRequestDataAndNotifyUpdate\$1\$1")
            manager.notifyDataUpdate()
            TraceLogger.end("DefaultMessageRequestManager@9541.provideMessageRequestDataAndNotifyUpdate\$1\$1")
        }
        // The submit runs in a launched coroutine, so this function returns without waiting for
        // the throttled notification.
        throttle.scope.launch {
            throttle.submit(update)
        }
    } else {
         manager.notifyDataUpdate()
    }
    
    TraceLogger.end("DefaultMessageRequestManager@9541.provideMessageRequestDataAndNotifyUpdate\$1")
}
