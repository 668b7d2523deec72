package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class FstatSyncHandler extends FunctionReferenceImpl implements Function2 {
    public FstatSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "fstatSync", "fstatSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject p0 = (JSONObject) obj;
        int intValue = ((Number) obj2).intValue();
        FsBridge fsBridge = (FsBridge) this.receiver;
        // An fd that is missing or does not parse falls back to closeFd. No BAD_FD distinction is
        // made here.
        Integer num = FsBridge.parseFd(p0);
        if (num != null) {
            FileOpCallbackData info = fsBridge.host.fileSystem.getFdInfo(num.intValue());
            JSResponse response = info.toJsResponse();
            // ensureStatAlias changes the response in place, so it must run after toJsResponse and
            // before the return.
            FsBridge.ensureStatAlias(response);
            return response;
        }
        return fsBridge.closeFd(intValue, false);
    }
}
