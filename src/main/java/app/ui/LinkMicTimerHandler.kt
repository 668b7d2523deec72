/*
 * Bridges native FFI calls to the wrapped TimerBridge, which also serves direct callers through
 * delegation. Each call decodes its request from the native buffer, frees that buffer whether
 * decoding succeeds or fails, calls the bridge and returns the answer encoded in a newly allocated
 * buffer. Decode failures and call or encode failures all end in TaskResults.emptyResult().
 * Unknown task ids get TaskResultEntity(null).
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.CompleteCallback
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * 处理定时器相关的 API 调用：启动定时器、查询定时器是否存在。
 */
class LinkMicTimerHandler(
    val delegate: TimerBridge,
) : TimerBridge by delegate, FfiSettingsBridge {

    override fun invoke(taskId: Long, data: ByteBuffer?): TaskResultEntity {
        return when (taskId) {
            // For a start request, the timer type is mapped to the bridge's enum, and completion
            // is reported later through a callback wrapping req.callback. The returned timer id is
            // sent back immediately.
            3229611350387138238L -> {
                val req = try {
                    val stream: InputStream =
                        if (data == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream(data)
                    LinkMicTimerModel.ADAPTER.decode(stream).also {
                        if (data != null) {
                            MoltenFfiLinkMicSdk.freeNativeMemory(data)
                        }
                    }
                } catch (e: Exception) {
                    if (data != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(data)
                    }
                    ViewUtils.logError(e)
                    // Returning here skips startTimer, so no timer is created from a request that
                    // failed to decode.
                    return TaskResults.emptyResult()
                }
                try {
                    val timerId = startTimer(
                        LinkMicModelConverter.toPushEnum(req.timer_type),
                        req.duration,
                        req.uid,
                        CompleteCallback(LinkMicCallbackHandle(req.callback)),
                    )
                    val message = ProtoWriterB(timerId)
                    val result = LinkMicModelConverter.encodeToBuffer(ProtoWriterB.ADAPTER.encodedSize(message)) { writer ->
                        ProtoWriterB.ADAPTER.encode(writer, message)
                    }
                    TaskResultEntity(result)
                } catch (e: Exception) {
                    ViewUtils.logError(e)
                    TaskResults.emptyResult()
                }
            }

            // For an existence check, the decoded request is held in timerId, and its timer_id
            // field is the value looked up.
            1073181679852936201L -> {
                val timerId = try {
                    val stream: InputStream =
                        if (data == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream(data)
                    TimerParam.ADAPTER.decode(stream).also {
                        if (data != null) {
                            MoltenFfiLinkMicSdk.freeNativeMemory(data)
                        }
                    }
                } catch (e: Exception) {
                    if (data != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(data)
                    }
                    ViewUtils.logError(e)
                    return TaskResults.emptyResult()
                }
                try {
                    val result = hasTimer(timerId.timer_id)
                    // The Boolean answer is wrapped in ResultBody, and the buffer is sized by
                    // encodedSize before writing.
                    val message = ResultBody(result)
                    val buffer = LinkMicModelConverter.encodeToBuffer(ResultBody.ADAPTER.encodedSize(message)) { writer ->
                        ResultBody.ADAPTER.encode(writer, message)
                    }
                    TaskResultEntity(buffer)
                } catch (e: Exception) {
                    ViewUtils.logError(e)
                    TaskResults.emptyResult()
                }
            }

            else -> TaskResultEntity(null)
        }
    }
}
