/*
 * Handles one received status message by decoding its payload as an AIBotValue under a lock on the
 * converter, converting it to IMAIBotInfo, and merging that single bot into local storage through
 * the converter's repository. A missing status message or a failed or null decode ends early and
 * stores nothing. Every exit path closes the trace section opened on entry.
 */
package app.ui

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage
import java.util.Collections
import java.util.Objects

/**
 * 收到 status message 后解码为 IMAIBotInfo，并通过 [BotInfoConverter.repository] 写入本地存储。
 */
class BotStatusReceiveContinuation(
    private val dataSource: BotInfoConverter,
    private val message: BusinessCommandMessage
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("AIBotStatusChannelDataSource@12ac.onReceiveStatusMessage\$1")
        // The lock covers only decoding and conversion; the repository update below runs after it
        // is released.
        val converted = synchronized(dataSource) {
            val statusMsg = message.getStatusMessage() ?: run {
                TraceLogger.end("AIBotStatusChannelDataSource@12ac.onReceiveStatusMessage\$1")
                return
            }
            val value = try {
                AIBotValue.ADAPTER.decode(statusMsg.value)
            } catch (e: Throwable) {
                TraceLogger.end("AIBotStatusChannelDataSource@12ac.onReceiveStatusMessage\$1")
                return
            } ?: run {
                TraceLogger.end("AIBotStatusChannelDataSource@12ac.onReceiveStatusMessage\$1")
                return
            }
            Objects.toString(value.bot_info?.status)
            BotInfoConverter.Companion.toBotInfo(value)
        }
        dataSource.repository.updateBotInfos(Collections.singletonList(converted))
        TraceLogger.end("AIBotStatusChannelDataSource@12ac.onReceiveStatusMessage\$1")
    }
}
