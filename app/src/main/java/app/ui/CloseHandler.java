/*
 * Async close entry point bound to FsBridge's close. A parsable fd starts closeFd with a
 * CloseCallback and returns success at once, and CloseCallback later delivers the real outcome. An
 * fd key that is present but rejected by parseFd fails with BAD_FD, and a missing fd key falls to
 * the bridge's closeFd with true.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class CloseHandler extends FunctionReferenceImpl implements Function2 {
    public CloseHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "close", "close(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject paramsObject = (JSONObject) obj;
        int callId = ((Number) obj2).intValue();
        FsBridge bridge = (FsBridge) this.receiver;
        Integer parsedFd = FsBridge.parseFd(paramsObject);
        if (parsedFd != null) {
            int openFd = parsedFd.intValue();
            bridge.host.fileSystem.closeFd(openFd, new CloseCallback(bridge, openFd, callId));
            return JSResponse.SUCCESS_RESULT;
        }
        if (paramsObject.has("fd")) {
            return bridge.completeWithError(FileErrorCode.BAD_FD, callId);
        }
        return bridge.closeFd(callId, true);
    }
}
