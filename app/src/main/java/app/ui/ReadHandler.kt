/*
 * Serves a read into a caller-supplied buffer: fd, offset, length and position are parsed and
 * checked, arrayBuffer is turned into bytes, and fileManager.read fetches targetLength bytes from
 * fd at position. On success ReadCallback receives the read bytes together with the source bytes,
 * offset, bridge and id; a failed read goes straight to completeSuccessIgnore.
 */
package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * read async rules:
 * - Use fd, offset, length, position and arrayBuffer; invalid args are rejected.
 * - Without a usable arrayBuffer only a length of 0 is accepted, otherwise ARRAYBUFFER_NOT_EXIST.
 */
internal class ReadHandler(value: FsBridge) :
    Function2<JSONObject, Int, Any>,
    FunctionBase<FsBridge>(2, value) {
    override fun invoke(json: JSONObject, id: Int): Any = with(receiver) {
        val fd = FsBridge.parseFd(json) ?: return closeFd(id, true)
        val offsetOption = FsBridge.parseIntOption("offset", json)
        val offset = offsetOption.second
        val offsetOk = offsetOption.first
        val lengthOption = FsBridge.parseIntOption("length", json)
        val length = lengthOption.second
        val lengthOk = lengthOption.first
        val positionOption = FsBridge.parsePosition(json) ?: return closeFd(id, true)
        val position = positionOption.second
        // A set flag with a null value is refused, as is the same case for length just below.
        if (offsetOk && offset == null) return closeFd(id, true)
        if (lengthOk && length == null) return closeFd(id, true)

        val bufferValue = json.has("arrayBuffer")
        // A missing or unconvertible buffer is accepted only when length is exactly 0, and then an
        // empty array stands in for it.
        val sourceBytes = if (bufferValue) {
            toByteArray(json.opt("arrayBuffer"))
                ?: if (lengthOk && length == 0) ByteArray(0) else return completeWithError(
                    FileErrorCode.ARRAYBUFFER_NOT_EXIST,
                    id
                )
        } else {
            if (lengthOk && length == 0) ByteArray(0) else return completeWithError(
                FileErrorCode.ARRAYBUFFER_NOT_EXIST,
                id
            )
        }
        val start = offset ?: 0
        // Without a length the read fills the buffer from offset to its end; a 10-byte buffer with
        // offset 4 gives targetLength 6.
        val targetLength = length ?: (sourceBytes.size - start)
        // An offset past the end of the buffer makes targetLength negative and is refused here as
        // well.
        if (start < 0 || targetLength < 0) return closeFd(id, true)
        val callback = ReadCallback(sourceBytes, start, this, id)
        host.fileManager.read(fd, targetLength, position) { resData ->
            // ReadCallback takes the read bytes; a failed read is answered as it is.
            if (!resData.result.isSuccess) completeSuccessIgnore(id, resData)
            else callback(resData.result.ext?.get("data") as? ByteArray ?: ByteArray(0))
        }
        return JSResponse.SUCCESS_RESULT
    }
}
