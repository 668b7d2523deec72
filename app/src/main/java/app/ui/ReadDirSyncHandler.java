package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

/**
 * Registered under the readDirSync name with arity 2 and a callback id.
 */
public final class ReadDirSyncHandler extends FunctionReferenceImpl implements Function2 {
    public ReadDirSyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "readDirSync", "readDirSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject params = (JSONObject) obj;
        int callbackId = ((Number) obj2).intValue();
        FsBridge handler = (FsBridge) this.receiver;
        FileSystemApi fileSystem = handler.host.fileSystem;
        // Only presence is checked, so a null path value is passed to the file system call as is.
        Pair filePathRead = FsBridge.findPathOption(handler, params);
        boolean hasPath = ((Boolean) filePathRead.component1()).booleanValue();
        String filePath = (String) filePathRead.component2();
        // A missing path goes to closeFd without touching the file system.
        if (!hasPath) {
            return handler.closeFd(callbackId, false);
        }
        return fileSystem.readDir0(filePath).toJsResponse();
    }
}
