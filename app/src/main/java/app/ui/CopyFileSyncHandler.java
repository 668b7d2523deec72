/*
 * Copies one file to another synchronously for FsBridge's copyFileSync, taking srcPath and
 * destPath from the params and returning the file system's result as a JSResponse.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class CopyFileSyncHandler extends FunctionReferenceImpl implements Function2 {
    public CopyFileSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "copyFileSync", "copyFileSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject params = (JSONObject) obj;
        int intValue = ((Number) obj2).intValue();
        FsBridge fsBridge = (FsBridge) this.receiver;
        String srcPath = FsBridge.optNonEmptyString("srcPath", params);
        // A null from optNonEmptyString for either key ends the call through closeFd with false
        // before any copy is tried; destPath is not read when srcPath is missing.
        if (srcPath == null) {
            return fsBridge.closeFd(intValue, false);
        }
        String destPath = FsBridge.optNonEmptyString("destPath", params);
        if (destPath == null) {
            return fsBridge.closeFd(intValue, false);
        }
        return fsBridge.host.fileSystem.copyFile(srcPath, destPath).toJsResponse();
    }
}
