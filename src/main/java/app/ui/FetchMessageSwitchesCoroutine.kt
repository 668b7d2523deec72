/*
 * Requests the message switch states, waits for the response, and stores one boolean flag on the
 * service for each of message types 1, 2 and 3. If the request throws, messageSwitchesRequest is
 * cleared instead.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl

/**
 * 获取开关信息
 */
suspend fun BaAutoMessageServiceImpl.fetchMessageSwitches() {
    try {
        val response = AutoMessageRequests.fetchMessageSwitches().toSafeFuture().await()
        // messageSwitch 为 2 表示开启
        response.messageSwitches?.forEach {
            // Any other messageType is ignored. A null messageSwitches list leaves all three flags
            // unchanged.
            when (it.messageType) {
                1 -> typeOneSwitch = it.messageSwitch == 2
                2 -> typeTwoSwitch = it.messageSwitch == 2
                3 -> typeThreeSwitch = it.messageSwitch == 2
            }
        }
    } catch (e: Exception) {
        messageSwitchesRequest = null
    }
}
