/*
 * Serves a synchronous read. It checks the path, the encoding and the optional position and length
 * from the JSON request, then reads through readFdBytes0. When an encoding was given, it converts
 * the result with applyEncoding before returning it as a JS response. The checks run in a fixed
 * order: a bad path is reported before a bad encoding, and a bad encoding before a bad range.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class ReadFileSyncHandler extends FunctionReferenceImpl implements Function2 {
    public ReadFileSyncHandler(FsBridge user) {
        super(2, user, FsBridge.class, "readFileSync", "readFileSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object options, Object requestId) {
        JSONObject input = (JSONObject) options;
        int id = ((Number) requestId).intValue();
        FsBridge receiver = (FsBridge) this.receiver;

        Pair<Boolean, String> path = FsBridge.findPathOption(receiver, input);
        boolean errcode = path.getFirst().booleanValue();
        String filePath = path.getSecond();

        // An invalid path returns closeFd(id, false) here, while the later checks return
        // FsBridge.failure or ResponseFactory errors.
        if (!errcode) {
            return receiver.closeFd(id, false);
        }

        // Trimming only feeds the directory test. For example, "logs/ " trims to "logs/" and is
        // refused, but readFdBytes0 receives the untrimmed filePath.
        String trimmed = StringsKt.trim((CharSequence) filePath).toString();
        if (StringsKt.endsWith(trimmed, "/", false)) {
            return FsBridge.failure(FileErrorCode.IS_DIR);  // is a directory
        }

        // The encoding defaults to an empty string. Only an encoding that fails StringsKt.isBlank is checked
        // against isSupportedEncoding.
        String encoding = input.optString("encoding", "");
        if (!StringsKt.isBlank(encoding)) {
            if (!receiver.isSupportedEncoding(encoding)) {
                // This error is built through ResponseFactory with its own message instead of
                // through FsBridge.failure.
                return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "unsupported encoding").toJsResponse();
            }
        }

        Pair<Boolean, Integer> posResult = FsBridge.parseIntOption("position", input);
        boolean positionOk = posResult.getFirst().booleanValue();
        Integer position = posResult.getSecond();

        Pair<Boolean, Integer> lenResult = FsBridge.parseIntOption("length", input);
        boolean lengthOk = lenResult.getFirst().booleanValue();
        Integer length = lenResult.getSecond();

        if (FsBridge.isInvalidRange(position, length, positionOk, lengthOk)) {
            return FsBridge.failure(FileErrorCode.INVALID_ARG);  // invalid range
        }

        // Defaults give a whole-file read: an absent position becomes 0 and an absent length
        // becomes -1. So {"filePath":"a.txt"} reads from offset 0 with len -1.
        int pos = position != null ? position.intValue() : 0;
        int len = length != null ? length.intValue() : -1;

        FileOpCallbackData result = receiver.host.fileApi.readFdBytes0(pos, len, filePath, encoding);
        // applyEncoding runs under the same StringsKt.isBlank test as the validation above, so an unchecked
        // encoding is never applied.
        if (!StringsKt.isBlank(encoding)) {
            result = FsBridge.applyEncoding(result, encoding);
        }

        return result.toJsResponse();
    }
}
