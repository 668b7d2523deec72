package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

/**
 * The answer of a link-core request: its result, or the error with its cause. Implementers take
 * the result as {@code onSuccess} or {@code onResult} and the error as {@code onFail} or
 * {@code onError}; a call under the first name reaches the second.
 */
public interface LinkCoreCallback<T> {

    default void onSuccess(T data) {
        onResult(data);
    }

    default void onResult(T data) {
    }

    default void onFail(LinkCoreError error, Throwable throwable) {
        onError(error, throwable);
    }

    default void onError(LinkCoreError error, Throwable throwable) {
    }
}
