package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

/**
 * Registered as readdirSync. It uses findPathValue and rejects both a missing and a null path
 * before any file system call.
 */
public final class ReaddirSyncHandler extends FunctionReferenceImpl implements Function2 {
    public ReaddirSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "readdirSync", "readdirSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject params = (JSONObject) obj;
        int callbackId = ((Number) obj2).intValue();
        FsBridge bridge = (FsBridge) this.receiver;
        Pair filePathRead = FsBridge.findPathValue(bridge, params);
        boolean hasPath = ((Boolean) filePathRead.component1()).booleanValue();
        String filePath = (String) filePathRead.component2();
        if (!hasPath || filePath == null) {
            return bridge.closeFd(callbackId, false);
        }
        return bridge.host.fileSystem.readDir0(filePath).toJsResponse();
    }
}
