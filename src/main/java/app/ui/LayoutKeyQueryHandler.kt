/*
 * Serves one native FFI call that reads a setting value. It decodes a setting envelope, converts
 * its key, reads the string through the delegate reader and returns it encoded in a fresh buffer.
 * Unlike the other handlers, decoding, lookup and encoding share one try block, so any failure
 * ends in TaskResults.emptyResult().
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer

class LayoutKeyQueryHandler(delegate: SettingReaderImpl) : SettingReader, FfiSettingsBridge {

    val delegate: SettingReader = delegate

    /**
     * Calls made from invoke go straight to the wrapped reader.
     */
    override fun keyFromSetting(key: SettingKey): String = delegate.keyFromSetting(key)

    override fun invoke(taskId: Long, data: ByteBuffer?): TaskResultEntity {
        return when (taskId) {
            3432284696833251240L -> {
                // set once the native buffer has been freed, so the error path does not free it again
                var released = false
                try {
                    val stream: InputStream =
                        if (data == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream(data)
                    val body = LiveSettingEnvelope.ADAPTER.decode(stream)
                    if (data != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(data)
                    }
                    // The flag is set even when data is null, because there is then nothing to
                    // free.
                    released = true
                    val settingKey = LinkMicModelConverter.toSettingItemV2(body.key)
                    val entity = keyFromSetting(settingKey)
                    val message = ProtoWriterB(entity)
                    val result = LinkMicModelConverter.encodeToBuffer(ProtoWriterB.ADAPTER.encodedSize(message)) { writer ->
                        ProtoWriterB.ADAPTER.encode(writer, message)
                    }
                    TaskResultEntity(result)
                } catch (e: Exception) {
                    if (!released && data != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(data)
                    }
                    ViewUtils.logError(e)
                    TaskResults.emptyResult()
                }
            }

            else -> TaskResultEntity(null)
        }
    }
}
