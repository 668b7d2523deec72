/*
 * Saves a temporary file for a synchronous request by handing tempFilePath and an optional
 * filePath to the file API's realpath call. The temp path must be a valid string. filePath is
 * checked only when the key is present, and any failed check returns closeFd(id, false).
 */
package app.ui;

import java.util.Collections;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class SaveFileSyncHandler extends FunctionReferenceImpl implements Function2 {
    public SaveFileSyncHandler(FsBridge bridge) {
        super(2, bridge, FsBridge.class, "saveFileSync", "saveFileSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object args, Object requestId) {
        JSONObject params = (JSONObject) args;
        int id = ((Number) requestId).intValue();
        FsBridge bridge = (FsBridge) this.receiver;

        Pair<Boolean, String> config = FsBridge.pickStringOption(
                Collections.singletonList("tempFilePath"), params);
        boolean valid = config.getFirst().booleanValue();
        String tempPath = config.getSecond();

        if (valid) {
            if (tempPath != null) {
                String key1 = "filePath";

                // Stays null when filePath is absent, so realpath then receives a null target.
                String finalPath = null;

                // an explicit target path, when given, must be a valid string
                if (params.has(key1)) {
                    // Applies to the target the same pickStringOption validation used for
                    // tempFilePath. Both a failed flag and a null value stop the save before
                    // realpath runs.
                    Pair<Boolean, String> config1 = FsBridge.pickStringOption(
                            Collections.singletonList(key1), params);
                    boolean valid1 = config1.getFirst().booleanValue();
                    finalPath = config1.getSecond();
                    if (valid1) {
                        if (finalPath != null) {
                            FileOpCallbackData fdata = bridge.host.fileApi.realpath(tempPath, finalPath);
                            return fdata.toJsResponse();
                        } else {
                            return bridge.closeFd(id, false);
                        }
                    }
                    return bridge.closeFd(id, false);
                }

                {
                    // Reached only when filePath is absent, with finalPath still null.
                    FileOpCallbackData fdata = bridge.host.fileApi.realpath(tempPath, finalPath);
                    return fdata.toJsResponse();
                }
            }
        }

        {
            // Covers both a tempFilePath that failed validation and one that came back null.
            return bridge.closeFd(id, false);
        }
    }
}
