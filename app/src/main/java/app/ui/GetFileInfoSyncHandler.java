/*
 * Reads a file path and an optional digest algorithm from a JSON request and returns the file
 * API's info result as a JS response. A missing or non-string argument ends in closeFd(id, false)
 * instead.
 */
package app.ui;

import java.util.Collections;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class GetFileInfoSyncHandler extends FunctionReferenceImpl implements Function2 {
    public GetFileInfoSyncHandler(FsBridge target) {
        super(2, target, FsBridge.class, "getFileInfoSync", "getFileInfoSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object argsVal, Object reqId) {
        JSONObject args = (JSONObject) argsVal;
        int id = ((Number) reqId).intValue();
        FsBridge target = (FsBridge) this.receiver;

        Pair<Boolean, String> res = FsBridge.pickStringOption(Collections.singletonList("filePath"), args);

        if (res.getFirst()) {
            String filePath = res.getSecond();
            if (filePath != null) {
                // A present but non-string digestAlgorithm is refused here, because optString
                // would otherwise coerce it to text.
                if (args.has("digestAlgorithm") && !(args.opt("digestAlgorithm") instanceof String)) {
                    return target.closeFd(id, false);
                } else {
                    // When the key is absent the algorithm is md5, so {"filePath":"a.txt"} asks
                    // getFileInfo for an md5 digest.
                    String digestAlgo = args.optString("digestAlgorithm", "md5");
                    FileOpCallbackData result = target.host.fileApi.getFileInfo(filePath, digestAlgo);
                    return result.toJsResponse();
                }
            }
        }
        return target.closeFd(id, false);
    }
}
