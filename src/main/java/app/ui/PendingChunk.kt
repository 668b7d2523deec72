package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageChunkResult
import kotlin.jvm.functions.Function0

/** 打字机队列中缓冲的一块数据：原始块结果 + 回调 + 到达时间戳 + 序号 + 是否完整块。 */
internal data class PendingChunk(
    val data: MessageChunkResult,            // 原始块数据
    val originalHandler: Function0<Unit>,  // 该块对应的回调（投递时执行）
    val receiveTimestamp: Long,              // 入队时间戳
    val sequenceNumber: Int,                 // 块序号
    val isCompleteChunk: Boolean,            // 是否终块（event>4）
)
