/*
 * After suspending three seconds, notifies true for ShareJoinInGoodyBagToast on the holder's data
 * channel, skipping the notify when the channel is null.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.ShareJoinInGoodyBagToast
import kotlinx.coroutines.delay

object GoodyBagObserveWinnerToast {

    suspend fun observerEvent(bv: ListenerHolder3) {
        TraceLogger.begin("GoodyBagPresenter@6f83.observerEvent$4$1$1$1")
        delay(3000)
        bv.dataChannel?.notifyValue(ShareJoinInGoodyBagToast::class.java, true)
        TraceLogger.end("GoodyBagPresenter@6f83.observerEvent$4$1$1$1")
    }

}
