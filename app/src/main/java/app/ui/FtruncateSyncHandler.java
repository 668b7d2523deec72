/*
 * Truncates an open descriptor to a given length for FsBridge's ftruncateSync. Both a parsable fd
 * and a present, non-null length are required, and any miss falls through to closeFd with false.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class FtruncateSyncHandler extends FunctionReferenceImpl implements Function2 {
    public FtruncateSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "ftruncateSync", "ftruncateSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject p0 = (JSONObject) obj;
        int callbackId = ((Number) obj2).intValue();
        FsBridge fsBridge = (FsBridge) this.receiver;
        Integer num = FsBridge.parseFd(p0);
        if (num != null) {
            Pair lengthOption = FsBridge.parseLength(p0);
            boolean hasLength = (Boolean) lengthOption.component1();
            Long length = (Long) lengthOption.component2();
            if (hasLength && length != null) {
                // Negative lengths are clamped to zero before the call, so a length of -5
                // truncates the file to 0 bytes rather than being rejected.
                return fsBridge.host.fileSystem.ftruncate(num.intValue(), Math.max(0L, length.longValue())).toJsResponse();
            }
            return fsBridge.closeFd(callbackId, false);
        }
        return fsBridge.closeFd(callbackId, false);
    }
}
