/*
 * Performs a synchronous read for FsBridge's readSync. It validates fd, offset, length and
 * position and takes the destination buffer from arrayBuffer. It then reads up to length bytes
 * from the descriptor at position and copies what fits into the buffer at offset. The whole buffer
 * is returned Base64-encoded with the copied count. Each rejected argument goes to closeFd with
 * false, except a missing buffer, which fails with ARRAYBUFFER_NOT_EXIST.
 */
package app.ui;

import android.util.Base64;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class ReadSyncHandler extends FunctionReferenceImpl implements Function2 {
    public ReadSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "readSync", "readSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject p0 = (JSONObject) obj;
        int callbackId = ((Number) obj2).intValue();
        FsBridge fsBridge = (FsBridge) this.receiver;
        Integer num = FsBridge.parseFd(p0);
        if (num == null) {
            return fsBridge.closeFd(callbackId, false);
        }
        Pair offsetOption = FsBridge.parseIntOption("offset", p0);
        boolean hasOffset = (Boolean) offsetOption.component1();
        Integer offsetValue = (Integer) offsetOption.component2();
        Pair lengthOption = FsBridge.parseIntOption("length", p0);
        boolean hasLength = (Boolean) lengthOption.component1();
        Integer lengthValue = (Integer) lengthOption.component2();
        Pair positionOption = FsBridge.parsePosition(p0);
        // A null pair from parsePosition rejects the call; otherwise only the pair's second
        // component is used.
        if (positionOption == null) {
            return fsBridge.closeFd(callbackId, false);
        }
        Integer position = (Integer) positionOption.component2();
        // A key reported as present but carrying a null value is rejected, while an absent key
        // falls back to the defaults below.
        if (hasOffset && offsetValue == null) {
            return fsBridge.closeFd(callbackId, false);
        }
        if (hasLength && lengthValue == null) {
            return fsBridge.closeFd(callbackId, false);
        }
        byte[] bArr = (byte[]) null;
        if (p0.has("arrayBuffer")) {
            bArr = FsBridge.toBytes(p0.opt("arrayBuffer"));
        }
        byte[] buffer = bArr;
        if (buffer == null) {
            // Without arrayBuffer, the read goes ahead only when length is given explicitly as 0,
            // reading into an empty buffer.
            if (!hasLength || lengthValue == null || lengthValue.intValue() != 0) {
                return FsBridge.failure(FileErrorCode.ARRAYBUFFER_NOT_EXIST);
            }
            buffer = new byte[0];
        }
        int i = 0;
        int offset = offsetValue != null ? offsetValue.intValue() : 0;
        // Length defaults to the space after offset: a 10-byte buffer with offset 4 reads 6 bytes.
        // With offset 12 on that buffer the default is -2, which the sign check below sends to
        // closeFd.
        int length = lengthValue != null ? lengthValue.intValue() : buffer.length - offset;
        if (offset >= 0 && length >= 0) {
            FileOpCallbackData readFdAt = fsBridge.host.fileSystem.readSync(num.intValue(), length, position);
            StorageResult storageResult = readFdAt.getResult();
            if (!storageResult.isSuccess()) {
                return readFdAt.toJsResponse();
            }
            Map<String, Object> resultData = storageResult.getExt();
            // A missing ext map, or a data entry that is not a byte array, counts as zero bytes
            // read.
            Object readData = resultData != null ? resultData.get("data") : null;
            if (!(readData instanceof byte[])) {
                readData = null;
            }
            byte[] readBytes = (byte[]) readData;
            if (readBytes == null) {
                readBytes = new byte[0];
            }
            int readLength = readBytes.length;
            int room = buffer.length - offset;
            // i starts at 0 and takes the room only when it is positive, so an offset beyond the
            // buffer copies nothing.
            if (room > 0) {
                i = room;
            }
            // Example: an 8-byte buffer, offset 6 and 5 bytes read give room 2, so 2 bytes are
            // copied, bytesRead is 2 and the other 3 are dropped.
            int min = Math.min(i, readLength);
            if (min > 0) {
                System.arraycopy(readBytes, 0, buffer, offset, min);
            }
            // The full buffer, untouched bytes included, is sent as both data and arrayBuffer.
            String data = Base64.encodeToString(buffer, Base64.NO_WRAP);
            return ResponseFactory.success(null, MapsKt.mapOf(new Pair[]{new Pair("data", data), new Pair("arrayBuffer", data), new Pair("bytesRead", Integer.valueOf(min)), new Pair("readBytes", Integer.valueOf(min))})).toJsResponse();
        }
        return fsBridge.closeFd(callbackId, false);
    }
}
