/*
 * Opens a file for FsBridge's openSync. It reads a path and a flag from the params and asks the
 * file system to open the path. It then normalizes the returned descriptor result, records the
 * flag against it on the bridge and returns that same result.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class OpenSyncHandler extends FunctionReferenceImpl implements Function2 {
    public OpenSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "openSync", "openSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject params = (JSONObject) obj;
        int callbackId = ((Number) obj2).intValue();
        FsBridge handler = (FsBridge) this.receiver;
        Pair filePathRead = FsBridge.findPathValue(handler, params);
        boolean hasPath = ((Boolean) filePathRead.component1()).booleanValue();
        String filePath = (String) filePathRead.component2();
        // Both the found-flag and a non-null path are required; the flag check below tests only
        // presence.
        if (!hasPath || filePath == null) {
            return handler.closeFd(callbackId, false);
        }
        Pair flagRead = FsBridge.parseFlag(params);
        boolean hasFlag = ((Boolean) flagRead.component1()).booleanValue();
        String flag = (String) flagRead.component2();
        if (!hasFlag) {
            return handler.closeFd(callbackId, false);
        }
        FileOpCallbackData openResult = FsBridge.normalizeFd(handler.host.fileSystem.openSync(filePath, flag));
        // recordOpenFlag sees the normalized result, the same object that is returned, so its fd
        // matches what the script receives.
        handler.recordOpenFlag(openResult, flag);
        return openResult.toJsResponse();
    }
}
