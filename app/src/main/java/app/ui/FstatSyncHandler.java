/*
 * Reports descriptor info for FsBridge's fstatSync: a parsable fd is looked up with getFdInfo, the
 * response goes through ensureStatAlias before being returned, and any fd that parseFd rejects
 * goes to closeFd with false.
 */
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
        JSONObject paramsObject = (JSONObject) obj;
        int callId = ((Number) obj2).intValue();
        FsBridge fsBridge = (FsBridge) this.receiver;
        Integer parsedFd = FsBridge.parseFd(paramsObject);
        if (parsedFd != null) {
            FileOpCallbackData info = fsBridge.host.fileSystem.getFdInfo(parsedFd.intValue());
            JSResponse response = info.toJsResponse();
            // Runs on every getFdInfo response, failed ones included, since nothing checks success
            // first.
            FsBridge.ensureStatAlias(response);
            return response;
        }
        return fsBridge.closeFd(callId, false);
    }
}
