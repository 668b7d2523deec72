package app.ui;

import android.util.Base64;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

/**
 * Bridges readSync. It reads from an fd into a caller-supplied buffer and returns the whole buffer
 * Base64-encoded.
 */
public final class ReadSyncHandler extends FunctionReferenceImpl implements Function2 {
    public ReadSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "readSync", "readSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject p0 = (JSONObject) obj;
        int intValue = ((Number) obj2).intValue();
        FsBridge fsBridge = (FsBridge) this.receiver;
        Integer num = FsBridge.parseFd(p0);
        if (num == null) {
            return fsBridge.closeFd(intValue, false);
        }
        Pair pair = FsBridge.parseIntOption("offset", p0);
        boolean booleanValue = (Boolean) pair.component1();
        Integer num2 = (Integer) pair.component2();
        Pair pair2 = FsBridge.parseIntOption("length", p0);
        boolean booleanValue2 = (Boolean) pair2.component1();
        Integer num3 = (Integer) pair2.component2();
        Pair pair3 = FsBridge.parsePosition(p0);
        // A null pair rejects the call. Its second component may still be null, and readFdAt
        // receives it as is.
        if (pair3 == null) {
            return fsBridge.closeFd(intValue, false);
        }
        Integer num4 = (Integer) pair3.component2();
        // An option that is present but not an integer is rejected. An absent one takes the
        // defaults below.
        if (booleanValue && num2 == null) {
            return fsBridge.closeFd(intValue, false);
        }
        if (booleanValue2 && num3 == null) {
            return fsBridge.closeFd(intValue, false);
        }
        byte[] bArr = (byte[]) null;
        if (p0.has("arrayBuffer")) {
            bArr = FsBridge.toBytes(p0.opt("arrayBuffer"));
        }
        byte[] bArr2 = bArr;
        // Without arrayBuffer, the call succeeds only for an explicit length of 0, which reads
        // into an empty buffer.
        if (bArr2 == null) {
            if (!booleanValue2 || num3 == null || num3.intValue() != 0) {
                return FsBridge.failure(FileErrorCode.ARRAYBUFFER_NOT_EXIST);
            }
            bArr2 = new byte[0];
        }
        int i = 0;
        int i2 = num2 != null ? num2.intValue() : 0;
        // The default length is the room after offset: a 10-byte buffer with offset 4 reads 6
        // bytes.
        int length = num3 != null ? num3.intValue() : bArr2.length - i2;
        // A negative offset or length is rejected. That includes an offset past the buffer end
        // when no length is given.
        if (i2 >= 0 && length >= 0) {
            FileOpCallbackData readFdAt = fsBridge.host.fileSystem.readSync(num.intValue(), length, num4);
            StorageResult storageResult = readFdAt.getResult();
            if (!storageResult.isSuccess()) {
                return readFdAt.toJsResponse();
            }
            Map<String, Object> resultData = storageResult.getExt();
            Object obj4 = resultData != null ? resultData.get("data") : null;
            if (!(obj4 instanceof byte[])) {
                obj4 = null;
            }
            byte[] bArr3 = (byte[]) obj4;
            if (bArr3 == null) {
                bArr3 = new byte[0];
            }
            int length2 = bArr3.length;
            // The copy is capped by both the bytes read and the room after offset, so an oversized
            // length never overflows. bytesRead reports the copied count.
            int length3 = bArr2.length - i2;
            if (length3 > 0) {
                i = length3;
            }
            int min = Math.min(i, length2);
            if (min > 0) {
                System.arraycopy(bArr3, 0, bArr2, i2, min);
            }
            // Flag 2 is Base64.NO_WRAP. The full buffer, untouched bytes included, is sent as both
            // data and arrayBuffer.
            String data = Base64.encodeToString(bArr2, 2);
            return ResponseFactory.success(null, MapsKt.mapOf(new Pair[]{new Pair("data", data), new Pair("arrayBuffer", data), new Pair("bytesRead", Integer.valueOf(min)), new Pair("readBytes", Integer.valueOf(min))})).toJsResponse();
        }
        return fsBridge.closeFd(intValue, false);
    }
}
