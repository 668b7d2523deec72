package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Answers a bridge call through its completion block: a success with its result, or a failure with
 * a code and a message. The trailing int of the fail forms is the mask of the arguments left at
 * their defaults (bit 4: the result), as the callers pass it.
 */
public final class BridgeCallbacks {
    private BridgeCallbacks() {
    }

    public static <T extends XBaseResultModel> void fail(CompletionBlock<T> block, int code, String message, T result, int defaults) {
        block.onFailure(code, message == null ? "" : message, (defaults & 4) != 0 ? null : result);
    }

    public static <T extends XBaseResultModel> void fail$default(CompletionBlock<T> block, int code, String message, T result, int defaults) {
        fail(block, code, message, result, defaults);
    }

    public static <T extends XBaseResultModel> void onFailure(CompletionBlock<T> block, int code, String message, T result, int defaults) {
        fail(block, code, message, result, defaults);
    }

    public static <T extends XBaseResultModel> void reject(CompletionBlock<T> block, int code, String message, T result, int defaults) {
        fail(block, code, message, result, defaults);
    }

    public static <T extends XBaseResultModel> void onError(CompletionBlock<T> block, int code, String message, T result, int defaults) {
        fail(block, code, message, result, defaults);
    }

    public static <T extends XBaseResultModel> void reportError(CompletionBlock<T> block, int code, String message, T result, int defaults) {
        fail(block, code, message, result, defaults);
    }

    public static <T extends XBaseResultModel> void sendFailure(CompletionBlock<T> block, int code, String message, T result, int defaults) {
        fail(block, code, message, result, defaults);
    }

    public static <T extends XBaseResultModel> void success(CompletionBlock<T> block, T result) {
        block.onSuccess(result, "");
    }

    public static <T extends XBaseResultModel> void complete(CompletionBlock<T> block, T result) {
        success(block, result);
    }

    public static <T extends XBaseResultModel> void onSuccess(CompletionBlock<T> block, T result) {
        success(block, result);
    }

    public static <T extends XBaseResultModel> void succeed(CompletionBlock<T> block, T result) {
        success(block, result);
    }
}
