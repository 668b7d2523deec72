/*
 * Answers a synchronous stat request. It takes the path from "path" or "filePath" and validates an
 * optional boolean recursive flag. It then routes to either the file API's statSync or
 * FsBridge.stat and returns the result as a JS response. Invalid input returns closeFd(id, false).
 */
package app.ui;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class StatSyncHandler extends FunctionReferenceImpl implements Function2 {
    public StatSyncHandler(FsBridge file) {
        super(2, file, FsBridge.class, "statSync", "statSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object options, Object requestId) {
        JSONObject config = (JSONObject) options;
        int id = ((Number) requestId).intValue();
        FsBridge file = (FsBridge) this.receiver;

        Pair<Boolean, String> path = FsBridge.pickStringOption(
                CollectionsKt.listOf(new String[]{"path", "filePath"}), config);
        boolean errcode = path.getFirst().booleanValue();
        String filePath = path.getSecond();

        if (errcode) {
            if (filePath != null) {

                String key = "recursive";
                if (config.has(key)) {
                    Object flag = config.opt(key);
                    // A present non-boolean flag is refused, because optBoolean would otherwise
                    // coerce values such as the string "true".
                    if (!(flag instanceof Boolean)) {
                        return file.closeFd(id, false);
                    }
                }

                boolean recursive = config.optBoolean(key, false);
                // An absent or false "recursive" goes to fileApi.statSync. A true one goes to
                // FsBridge.stat.
                if (!recursive) {
                    return file.host.fileApi.statSync(filePath).toJsResponse();
                }

                return file.stat(filePath).toJsResponse();
            }
        }

        return file.closeFd(id, false);
    }
}
