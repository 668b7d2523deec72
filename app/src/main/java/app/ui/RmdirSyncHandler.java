/*
 * Removes a directory for FsBridge's rmdirSync, taking the path from dirPath or, when that gives
 * null, from path, and passing the recursive flag on to rmdirSync.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class RmdirSyncHandler extends FunctionReferenceImpl implements Function2 {
    public RmdirSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "rmdirSync", "rmdirSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject params = (JSONObject) obj;
        int callbackId = ((Number) obj2).intValue();
        FsBridge handler = (FsBridge) this.receiver;
        String path = FsBridge.optNonEmptyString("dirPath", params);
        // The assignment inside the condition tries path only after dirPath gives null; if both
        // give null, the call goes to closeFd with false.
        if (path == null && (path = FsBridge.optNonEmptyString("path", params)) == null) {
            return handler.closeFd(callbackId, false);
        }
        // An absent recursive key means false.
        boolean recursive = params.optBoolean("recursive", false);
        return handler.host.fileSystem.rmdirSync(path, recursive).toJsResponse();
    }
}
