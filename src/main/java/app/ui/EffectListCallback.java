/*
 * Adapts an effect-list fetch listener to a suspended caller: success resumes the continuation
 * with a boxed pair of the request key and the first returned effect, and failure resumes it with
 * a boxed failure. On every error path, before resuming, the optional onError callback receives
 * the key, an error code and a message.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * 效果列表回调
 */
public final class EffectListCallback implements IFetchEffectListListener {
    /**
     * May be null; every error path checks it before calling.
     */
    public final ThreeArgCallback<String, Integer, String, Unit> onError;
    public final String key;
    /**
     * Its value type is a result box, so a failure travels inside the resumed value instead of as
     * a failed resumption.
     */
    public final CancellableContinuation3<ResultBox<? extends Pair<String, ? extends Effect>>> continuation;

    /**
     * 构造函数
     * @param onError 错误回调
     * @param key 键值
     * @param continuation 可取消续体
     */
    public EffectListCallback(ThreeArgCallback onError, String key, CancellableContinuation2 continuation) {
        this.onError = onError;
        this.key = key;
        this.continuation = continuation;
    }

    @Override public void onFail(ExceptionResult exceptionResult) {
        Exception cause;
        // Falls back to a generic RuntimeException when the result or its exception is missing, so
        // the failure never wraps null.
        Exception th = (exceptionResult == null || (cause = exceptionResult.getException()) == null) ? new RuntimeException("unknown error") : cause;

        ThreeArgCallback<String, Integer, String, Unit> threeArgCallback = this.onError;
        if (threeArgCallback != null) {
            String key = this.key;
            // The code defaults to 1 and the message to "unknown error" when they are absent; a
            // non-null result with a null message also yields "unknown error".
            Integer code = exceptionResult != null ? exceptionResult.getErrorCode() : 1;
            String msg = "unknown error";
            if (exceptionResult != null) {
                String m = exceptionResult.getMsg();
                msg = m != null ? m : msg;
            }
            threeArgCallback.invoke(key, code, msg);
        }
        
        ResultFailure failure = new ResultFailure(th);
        ResultBox.constructor_impl(failure);
        // The failure is wrapped twice: once as the inner result, then boxed into a ResultBox
        // object that becomes the continuation's value.
        ResultBox boxed = ResultBox.box_impl(failure);
        ResultBox.constructor_impl(boxed);
        this.continuation.resumeWith(boxed);
    }

    @Override public void onSuccess(Object response) {
        Object effect;
        List list = (List) response;
        // A null list, an empty list, or a list whose first element is null all count as failure,
        // with code 1 and message "response null".
        if (list == null || (effect = ListUtils17.firstOrNull(list)) == null) {
            ThreeArgCallback<String, Integer, String, Unit> threeArgCallback = this.onError;
            if (threeArgCallback != null) {
                threeArgCallback.invoke(this.key, 1, "response null");
            }
            
            ResultFailure failure = new ResultFailure(new RuntimeException("response null"));
            ResultBox.constructor_impl(failure);
            ResultBox boxed = ResultBox.box_impl(failure);
            ResultBox.constructor_impl(boxed);
            this.continuation.resumeWith(boxed);
            return;
        }
        // Only the first effect is used; for a list [e1, e2] and key "k", the caller receives
        // ("k", e1).
        Pair pair = new Pair<>(this.key, effect);
        ResultBox.constructor_impl(pair);
        ResultBox boxed2 = ResultBox.box_impl(pair);
        ResultBox.constructor_impl(boxed2);
        this.continuation.resumeWith(boxed2);
    }
}
