/*
 * Maps a failed sub-request stream to either a fallback stream or the same error. Errors other
 * than CombineException pass through unchanged, and types 1 and 3 use the fallback. Any other type
 * counts a retry for the key, and uses the fallback only when LiveCombineRequestExp allows a retry
 * after a split failure.
 */
package app.ui;

import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp;

import kotlin.jvm.functions.Function0;

public final class CombineErrorHandler<T, R> implements ResultMapper4 {
    public final Function0<Observable4<T>> fallback;
    public final LiveCombineRequest<Object> request;
    public final String requestKey;

    public CombineErrorHandler(Function0<? extends Observable4<T>> fallback, LiveCombineRequest<Object> request, String requestKey) {
        this.fallback = (Function0<Observable4<T>>) fallback;
        this.request = request;
        this.requestKey = requestKey;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        if (!(error instanceof CombineException)) {
            return Observable4.error(error);
        }
        CombineException combineException = (CombineException) error;
        Object fallbackResult;
        // Error types 1 and 3 go straight to the fallback request
        if (combineException.getErrType() == 3 || combineException.getErrType() == 1) {
            Function0<Observable4<T>> fallbackFunction = this.fallback;
            // A null fallback, or one that returns null, leaves the original error.
            if (fallbackFunction != null) {
                fallbackResult = fallbackFunction.invoke();
                if (fallbackResult != null) {
                    return fallbackResult;
                }
            }
            return Observable4.error(error);
        }
        // The count is stored before the retry check, so it grows even when retry is off;
        // CombineFetchSubscriber compares it with maxSplitErrorCount. Example: a missing entry
        // reads as 0 and 1 is stored.
        Integer count = this.request.retryCounts.get(this.requestKey);
        int retryCount = count != null ? count.intValue() : 0;
        this.request.retryCounts.put(this.requestKey, retryCount + 1);
        if (!LiveCombineRequestExp.INSTANCE.shouldRetryWhenSplitFailed(this.requestKey)) {
            return Observable4.error(error);
        }
        Function0<Observable4<T>> fallbackFunction = this.fallback;
        if (fallbackFunction != null) {
            fallbackResult = fallbackFunction.invoke();
            if (fallbackResult != null) {
                return fallbackResult;
            }
        }
        return Observable4.error(error);
    }
}
