/*
 * Creates a directory for a synchronous request by passing the path and a recursive flag to the
 * file API's exists4, and returns its result as a JS response.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class MkdirSyncHandler extends FunctionReferenceImpl implements Function2 {
    public MkdirSyncHandler(FsBridge io) {
        super(2, io, FsBridge.class, "mkdirSync", "mkdirSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object obOrOptions, Object requestId) {
        JSONObject options = (JSONObject) obOrOptions;
        int id = ((Number) requestId).intValue();
        FsBridge io = (FsBridge) this.receiver;

        FileSystemApi fileMgr = io.host.fileApi;

        // A null path from getPathString ends the call before any option is read.
        String p = FsBridge.getPathString(io, options);
        if (p == null) {
            return io.closeFd(id, false);
        }

        // With the key absent, optBoolean yields its default, so the call proceeds with recursive
        // set to false.
        if (!options.has("recursive")) {
            boolean optValue = options.optBoolean("recursive", false);
            return fileMgr.exists4(p, optValue).toJsResponse();
        }

        Object v = options.opt("recursive");
        // a present "recursive" option must be a boolean
        if (!(v instanceof Boolean)) {
            return io.closeFd(id, false);
        }

        boolean optValue = options.optBoolean("recursive", false);
        return fileMgr.exists4(p, optValue).toJsResponse();
    }
}
