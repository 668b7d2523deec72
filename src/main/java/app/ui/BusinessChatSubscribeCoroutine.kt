/*
 * Wraps one call to the assem's collectLightInteractions in TraceLogger begin and end markers, so
 * the traced span covers exactly that collection work.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarDataControllerAssem

class BusinessChatSubscribeCoroutine(private val assem: BusinessChatActionBarDataControllerAssem) {
    suspend fun run() {
        TraceLogger.begin("BusinessChatActionBarDataControllerAssem@ee91.subscribeToActiveDataSource$1")
        this.assem.collectLightInteractions()
        TraceLogger.end("BusinessChatActionBarDataControllerAssem@ee91.subscribeToActiveDataSource$1")
    }
}
