/*
 * Reads a file, or a slice of it, for the binary synchronous read and returns the bytes through
 * toJsResponseWithBinary. The path is checked first, then the directory test, then position and
 * length, and each failure returns early. Only a fully valid request reaches readFdBytes0.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class ReadFileBufferSyncHandler extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches invoke's three parameters. Only the first, the options object, is used, and
     * the bridge becomes this.receiver.
     */
    public ReadFileBufferSyncHandler(FsBridge input) {
        super(3, input, FsBridge.class, "readFileBufferSync", "readFileBufferSync(Lorg/json/JSONObject;Ljava/util/Map;Ljava/lang/Integer;)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        JSONObject options = (JSONObject) p1;
        FsBridge receiver = (FsBridge) this.receiver;
        receiver.getClass();

        // A null options object yields the shared INVALID_PARAMS_RESULT instead of an
        // FsBridge.failure code.
        if (options == null) {
            return JSResponse.INVALID_PARAMS_RESULT;
        }

        Pair pathResult = FsBridge.findPathOption(receiver, options);
        boolean valid = ((Boolean) pathResult.getFirst()).booleanValue();
        String path = (String) pathResult.getSecond();

        if (!valid) {
            return FsBridge.failure(FileErrorCode.INVALID_ARG);  // invalid path
        }

        // A path that StringsKt.endsWith matches against "/" is refused as IS_DIR before position and
        // length are looked at.
        String trimmed = StringsKt.trim((CharSequence) path).toString();
        if (StringsKt.endsWith(trimmed, "/", false)) {
            return FsBridge.failure(FileErrorCode.IS_DIR);  // is a directory
        }

        Pair posResult = FsBridge.parseIntOption("position", options);
        boolean posValid = ((Boolean) posResult.getFirst()).booleanValue();
        Integer position = (Integer) posResult.getSecond();

        Pair lenResult = FsBridge.parseIntOption("length", options);
        boolean lenValid = ((Boolean) lenResult.getFirst()).booleanValue();
        Integer length = (Integer) lenResult.getSecond();

        // isInvalidRange receives both parsed values and both validity flags, so the range is
        // judged as a pair rather than one option at a time.
        if (FsBridge.isInvalidRange(position, length, posValid, lenValid)) {
            return FsBridge.failure(FileErrorCode.INVALID_ARG);  // invalid range
        }

        // Missing options fall back to a whole-file read: with no position and no length, pos is 0
        // and len is -1.
        int pos = position != null ? position.intValue() : 0;
        int len = length != null ? length.intValue() : -1;

        // Unlike the text read, which passes the caller's encoding, this call always passes an
        // empty string as the last argument.
        FileOpCallbackData delegateResult = receiver.host.fileApi.readFdBytes0(pos, len, path, "");

        return delegateResult.toJsResponseWithBinary();
    }
}
