/*
 * Synchronous counterpart of close, bound to FsBridge's closeSync: the file system returns its
 * result directly, so the fd bookkeeping and the response happen in the same call.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class CloseSyncHandler extends FunctionReferenceImpl implements Function2 {
    public CloseSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "closeSync", "closeSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject params = (JSONObject) obj;
        int callbackId = ((Number) obj2).intValue();
        FsBridge handler = (FsBridge) this.receiver;
        Integer fd = FsBridge.parseFd(params);
        if (fd != null) {
            int fdValue = fd.intValue();
            FileOpCallbackData closeResult = handler.host.fileSystem.closeFd(fdValue);
            // Mirrors CloseCallback: only a successful close removes the fd from openFds.
            if (closeResult.getResult().isSuccess()) {
                handler.openFds.remove(Integer.valueOf(fdValue));
            }
            return closeResult.toJsResponse();
        }
        if (params.has("fd")) {
            return FsBridge.failure(FileErrorCode.BAD_FD);
        }
        // No fd key at all: unlike the async path, closeFd gets false here.
        return handler.closeFd(callbackId, false);
    }
}
