/*
 * Resolves the optional protobuf service once and uses it to decode bodies into maps, parsing any
 * other content type as JSON. It also reports decode events in the background.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.proto.IEcomProtobufService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.launch

object ProtobufUtil {

    /**
     * Looked up once when the object initialises; null means protobuf bodies cannot be decoded.
     */
    val service: IEcomProtobufService? =
        pluggableSpi(IEcomProtobufService::class.java)

    fun report(
        time: Long,
        flag: Boolean,
        label: String,
        key: String,
        name: String,
        protoType: ProtoType<*>,
        message: String
    ) {
        // Fire-and-forget on the IO dispatcher; report returns before the reporter runs.
        EmptyCoroutineScope.launch(
            CoroutineDispatchers.io,
            block = ProtobufDecodeEventReporter(key, name, time, flag, label, protoType, message, null)
        )
    }

    public suspend fun transcodeToMap(
        typeName: String?,
        contentType: String?,
        bytes: ByteArray
    ): TranscodeResult {
        return try {
            val map: Map<*, *>? =
                if (contentType == null || !contentType.contains("application/x-protobuf", false)) {
                    JsonMapUtils.parseMapFromBytes(bytes)
                } else {
                    val ecomService: IEcomProtobufService? = service
                    if (ecomService == null) {
                        // A missing service yields no map and no error, unlike a thrown exception.
                        return TranscodeResult(null, null)
                    } else {
                        // A non-map result throws ClassCastException, which the catch turns into
                        // an error result.
                        ecomService.transcode(typeName, MapConverter, bytes) as Map<*, *>?
                    }
                }
            TranscodeResult(map, null)
        } catch (exception: Exception) {
            ErrorReporter.report(ErrorCode.ERR200, exception, null)
            // The error string is the exception message, or the class name when the message is
            // null.
            TranscodeResult(null, exception.message ?: exception.javaClass.simpleName)
        }
    }
}
