/*
 * Validates a JSON request for a synchronous append and hands the bytes to the file API. The
 * handler is a Kotlin function reference bound to an FsBridge. invoke reads the path through
 * findPathOption, rejects directory-like paths, requires a "data" key, decodes it with
 * parseWriteBuffer and only then calls writeBytesSync. Each rejection returns early with an
 * FsBridge.failure code, so writeBytesSync is reached only when every check passes.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AppendFileSyncHandler extends FunctionReferenceImpl implements Function2 {
    public AppendFileSyncHandler(FsBridge context) {
        // Arity 2 matches invoke's two arguments, and the bridge passed here becomes
        // this.receiver, which invoke reads back.
        super(2, context, FsBridge.class, "appendFileSync", "appendFileSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object args, Object actionId) {
        JSONObject config = (JSONObject) args;
        ((Number) actionId).intValue();
        FsBridge context = (FsBridge) this.receiver;

        Pair<Boolean, String> path = FsBridge.findPathOption(context, config);
        boolean errcode = path.getFirst().booleanValue();
        String filePath = path.getSecond();

        if (!errcode) {
            return FsBridge.failure(FileErrorCode.INVALID_ARG);  // invalid path
        }

        String trimmed = StringsKt.trim((CharSequence) filePath).toString();
        // The test runs on a trimmed copy, so " a/ " is refused, but the untrimmed filePath is
        // what writeBytesSync receives.
        if (StringsKt.endsWith(trimmed, "/", false)) {
            return FsBridge.failure(FileErrorCode.IS_DIR);  // is a directory
        }

        String key = "data";
        if (!config.has(key)) {
            return FsBridge.failure(FileErrorCode.INVALID_ARG);  // missing data field
        }

        Pair<byte[], FileErrorCode> parseResult = context.parseWriteBuffer(config);
        byte[] bytes = parseResult.getFirst();
        FileErrorCode error = parseResult.getSecond();

        // An error code from parsing takes priority over the byte checks below. A null buffer with
        // no error code still maps to INVALID_ARG.
        if (error != null) {
            return FsBridge.failure(error);
        }

        if (bytes == null) {
            return FsBridge.failure(FileErrorCode.INVALID_ARG);  // invalid data
        }

        if (bytes.length == 0) {
            return FsBridge.failure(FileErrorCode.DATA_EMPTY);  // data empty
        }

        return context.host.fileApi.writeBytesSync(filePath, bytes).toJsResponse();
    }
}
