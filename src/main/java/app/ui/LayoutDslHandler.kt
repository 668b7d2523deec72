/*
 * Answers native FFI calls for layout DSL content, dispatching on a numeric task id. One id
 * decodes a layout key, looks up its DSL text through the delegated channel and returns it encoded
 * in a fresh buffer. Another decodes a layout key plus a callback handle and starts a layout
 * request that reports through that callback. In both cases the native input buffer is freed after
 * decoding, whether decoding succeeds or fails.
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutDslContentCallback
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer

class LayoutDslHandler(
    delegate: DslContentChannelImpl,
) : DslContentChannel by delegate, FfiSettingsBridge {

    val delegate: DslContentChannel = delegate

    /**
     * Unknown task ids return TaskResultEntity(null). Failures return TaskResults.emptyResult()
     * instead.
     */
    override fun invoke(taskId: Long, data: ByteBuffer?): TaskResultEntity {
        return when (taskId) {
            1074982991513519769L -> {
                val req = try {
                    val stream: InputStream =
                        if (data == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream(data)
                    LayoutKeyBody.ADAPTER.decode(stream).also {
                        if (data != null) {
                            MoltenFfiLinkMicSdk.freeNativeMemory(data)
                        }
                    }
                } catch (e: Exception) {
                    if (data != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(data)
                    }
                    ViewUtils.logError(e)
                    // A decode failure returns from invoke at once, so the lookup never runs on a
                    // request that failed to decode.
                    return TaskResults.emptyResult()
                }
                try {
                    val rawResult = getDslText(req.layout_key)
                    val message = ProtoWriterB(rawResult)
                    // The output buffer is sized from encodedSize before the message is written
                    // into it.
                    val result = LinkMicModelConverter.encodeToBuffer(ProtoWriterB.ADAPTER.encodedSize(message)) { writer ->
                        ProtoWriterB.ADAPTER.encode(writer, message)
                    }
                    TaskResultEntity(result)
                } catch (e: Exception) {
                    ViewUtils.logError(e)
                    TaskResults.emptyResult()
                }
            }

            126838560106382958L -> {
                val req = try {
                    val stream: InputStream =
                        if (data == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream(data)
                    LayoutCallback8.ADAPTER.decode(stream).also {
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
                    // The layout content is delivered later through the wrapper around
                    // req.callback, so success returns an entity with no payload.
                    requestLayout(
                        req.layout_key,
                        LinkMicLayoutDslContentCallback(
                            LinkMicCallbackHandle(req.callback)
                        )
                    )
                    TaskResultEntity(null)
                } catch (e: Exception) {
                    ViewUtils.logError(e)
                    TaskResults.emptyResult()
                }
            }

            else -> {
                TaskResultEntity(null)
            }
        }
    }
}
