/*
 * Turns a raw response body into a transcoded object when it is protobuf and otherwise hands the
 * body back unchanged; the trace span is ended on each return path.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.proto.IEcomProtobufService

internal class ProtobufTranscodeLambda(
    private val contentType: String?,
    private val typeName: String,
    private val rawBody: ByteArray
) {

    // Falls back to the raw body when the content is not protobuf or no transcoder is available.
    public suspend fun transcode(): Any {
        TraceLogger.begin("ProtobufUtilKt@aa56.transcodeProtobufBlockingSafely\$result\$1")
        // Matching is case-sensitive and substring-based, so a content type with extra parameters
        // still matches.
        if (contentType == null || !contentType.contains("application/x-protobuf", false)) {
            TraceLogger.end("ProtobufUtilKt@aa56.transcodeProtobufBlockingSafely\$result\$1")
            return rawBody
        } else {
            val ecomService: IEcomProtobufService? = ProtobufUtil.service
            if (ecomService == null) {
                TraceLogger.end("ProtobufUtilKt@aa56.transcodeProtobufBlockingSafely\$result\$1")
                return rawBody
            }
            val result: Any? = ecomService.transcode(typeName, ByteArrayConverter, rawBody)
            TraceLogger.end("ProtobufUtilKt@aa56.transcodeProtobufBlockingSafely\$result\$1")
            // A null from the service also falls back to rawBody, so the result is never null.
            return result ?: rawBody
        }
    }
}
