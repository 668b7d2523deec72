/*
 * Receives messages from the native link-mic SDK, decodes the two message types it knows, and
 * calls the wrapped LinkerCallbacks with the decoded method name. The returned Boolean is wrapped
 * in a ResultBody and encoded into a new buffer, which is returned as a LinkMicTaskResult. Decode
 * or call failures are logged and turn into EmptyResults.errorResult().
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMessageListener
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Decodes native calls and forwards them to [sdkLinker]; the native buffer is freed after decoding.
 */
class LinkMicSdkBridge(private val sdkLinker: LinkerCallbacks) : LinkerCallbacks, FrameCallback7 {

    /**
     * Only two message type values are handled. Any other yields LinkMicTaskResult(null) and
     * leaves the buffer untouched.
     */
    override fun dispatch(msgType: Long, buffer: ByteBuffer?): LinkMicTaskResult {
        return when (msgType) {
            -7615579229408112176L -> {
                val message = try {
                    // A null buffer decodes from an empty stream rather than failing outright.
                    val stream: InputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
                    MessageRouteBody.ADAPTER.decode(stream).also {
                        buffer?.let { nativeBuffer -> MoltenFfiLinkMicSdk.freeNativeMemory(nativeBuffer) }
                    }
                } catch (e: Exception) {
                    // The buffer is freed on the decode failure path too, and the return leaves
                    // dispatch, so each buffer is freed once whether or not decoding succeeds.
                    buffer?.let { nativeBuffer -> MoltenFfiLinkMicSdk.freeNativeMemory(nativeBuffer) }
                    ViewUtils5.logException(e)
                    return EmptyResults.errorResult()
                }
                try {
                    // Only this message type carries a handler, which is wrapped as a listener and
                    // passed along with the method name.
                    val listener = LinkMicMessageListener(NativeLinkerHandle(message.message_handler))
                    val result = callMethodWithListener(message.message_method, listener)
                    val body = ResultBody(result)
                    // The output buffer is sized by encodedSize before the body is encoded into
                    // it.
                    LinkMicTaskResult(LinkMicModelConverter.encodeBuffer(
                        ResultBody.ADAPTER.encodedSize(body)
                    ) { sink -> ResultBody.ADAPTER.encode(sink, body) })
                } catch (e: Exception) {
                    ViewUtils5.logException(e)
                    EmptyResults.errorResult()
                }
            }
            -7422558300971526091L -> {
                val message = try {
                    val stream: InputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
                    MessageMethodBody.ADAPTER.decode(stream).also {
                        buffer?.let { nativeBuffer -> MoltenFfiLinkMicSdk.freeNativeMemory(nativeBuffer) }
                    }
                } catch (e: Exception) {
                    buffer?.let { nativeBuffer -> MoltenFfiLinkMicSdk.freeNativeMemory(nativeBuffer) }
                    ViewUtils5.logException(e)
                    return EmptyResults.errorResult()
                }
                try {
                    // Same flow as the first type, but the decoded method is called without a
                    // listener.
                    val result = callMethod(message.message_method)
                    val body = ResultBody(result)
                    LinkMicTaskResult(LinkMicModelConverter.encodeBuffer(
                        ResultBody.ADAPTER.encodedSize(body)
                    ) { sink -> ResultBody.ADAPTER.encode(sink, body) })
                } catch (e: Exception) {
                    ViewUtils5.logException(e)
                    EmptyResults.errorResult()
                }
            }
            else -> LinkMicTaskResult(null)
        }
    }

    /**
     * Both calls go straight to sdkLinker.
     */
    override fun callMethodWithListener(method: String?, callback: LinkMicMessageListener?): Boolean {
        return sdkLinker.callMethodWithListener(method, callback)
    }

    override fun callMethod(eventName: String?): Boolean {
        return sdkLinker.callMethod(eventName)
    }
}
