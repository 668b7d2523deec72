/*
 * Three-argument binding to FsBridge's readZipEntryBufferSync. It parses entry arguments from the
 * params, passes file path, output path, requests and flag to listFiles, and packs the result with
 * packEntries using true.
 */
package app.ui;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class ReadZipEntryBufferSyncHandler extends FunctionReferenceImpl implements Function3 {
    public ReadZipEntryBufferSyncHandler(FsBridge fsBridge) {
        super(3, fsBridge, FsBridge.class, "readZipEntryBufferSync", "readZipEntryBufferSync(Lorg/json/JSONObject;Ljava/util/Map;Ljava/lang/Integer;)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        JSONObject params = (JSONObject) obj;
        // The Map argument is never read; only the params and the nullable Integer are used.
        Integer code = (Integer) obj3;
        FsBridge fsBridge = (FsBridge) this.receiver;
        if (params == null) {
            return JSResponse.INVALID_PARAMS_RESULT;
        }
        ZipEntryArgs args = fsBridge.parseWriteEntries(params);
        if (args == null) {
            // A null Integer becomes -1 for closeFd.
            return fsBridge.closeFd(code != null ? code.intValue() : -1, false);
        }
        FileOpCallbackData result = fsBridge.host.fileSystem.listFiles(args.filePath, args.outputPath, args.requests, args.flag);
        return FsBridge.packEntries(result, true);
    }
}
