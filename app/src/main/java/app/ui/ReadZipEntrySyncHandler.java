/*
 * Two-argument binding to FsBridge's readZipEntrySync. It follows the same parseWriteEntries and
 * listFiles path as the buffer variant, but packEntries gets false and params is not checked for
 * null before parsing.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import org.json.JSONObject;

public final class ReadZipEntrySyncHandler extends FunctionReferenceImpl implements Function2 {
    public ReadZipEntrySyncHandler(FsBridge fsBridge) {
        super(2, fsBridge, FsBridge.class, "readZipEntrySync", "readZipEntrySync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject p0 = (JSONObject) obj;
        int intValue = ((Number) obj2).intValue();
        FsBridge fsBridge = (FsBridge) this.receiver;
        ZipEntryArgs args = fsBridge.parseWriteEntries(p0);
        // Unparsable entry arguments go to closeFd with false instead of listFiles.
        if (args == null) {
            return fsBridge.closeFd(intValue, false);
        }
        FileOpCallbackData listFiles = fsBridge.host.fileSystem.listFiles(args.filePath, args.outputPath, args.requests, args.flag);
        return FsBridge.packEntries(listFiles, false);
    }
}
