/*
 * Renames a path synchronously for FsBridge's renameSync, reading oldPath and newPath through
 * pickStringOption and returning the file system's rename result as a JSResponse.
 */
package app.ui;

import java.util.Collections;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class RenameSyncHandler extends FunctionReferenceImpl implements Function2 {
    public RenameSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "renameSync", "renameSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject params = (JSONObject) obj;
        int callbackId = ((Number) obj2).intValue();
        FsBridge handler = (FsBridge) this.receiver;
        // pickStringOption takes a list of candidate keys; each call here passes a single key, and
        // the returned pair holds a found-flag and the string.
        Pair oldPathRead = FsBridge.pickStringOption(Collections.singletonList("oldPath"), params);
        boolean hasOldPath = ((Boolean) oldPathRead.component1()).booleanValue();
        String oldPath = (String) oldPathRead.component2();
        Pair newPathRead = FsBridge.pickStringOption(Collections.singletonList("newPath"), params);
        boolean hasNewPath = ((Boolean) newPathRead.component1()).booleanValue();
        String newPath = (String) newPathRead.component2();
        // All four checks must pass, so a found key with a null value is rejected like a missing
        // one, through closeFd with false.
        if (hasOldPath && oldPath != null && hasNewPath && newPath != null) {
            return handler.host.fileSystem.rename(oldPath, newPath).toJsResponse();
        }
        return handler.closeFd(callbackId, false);
    }
}
