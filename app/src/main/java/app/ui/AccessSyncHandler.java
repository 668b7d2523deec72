/*
 * Binds a two-argument function to FsBridge's accessSync: it reads a path from the JSON params and
 * returns, synchronously as a JSResponse, the host file system's answer on whether that path
 * exists.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class AccessSyncHandler extends FunctionReferenceImpl implements Function2 {
    public AccessSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "accessSync", "accessSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject params = (JSONObject) obj;
        ((Number) obj2).intValue();
        FsBridge handler = (FsBridge) this.receiver;
        // findPathOption yields a pair of found-flag and path; only the flag is checked, so the
        // path is passed on exactly as read.
        Pair filePathRead = FsBridge.findPathOption(handler, params);
        boolean hasPath = ((Boolean) filePathRead.component1()).booleanValue();
        String filePath = (String) filePathRead.component2();
        if (!hasPath) {
            return FsBridge.failure(FileErrorCode.INVALID_ARG);
        }
        return handler.host.fileSystem.checkExists(filePath).toJsResponse();
    }
}
