/*
 * Adapts effect-channel fetch callbacks to five different consumers. On each call, target is cast
 * to the type the variant expects, and onFail and onSuccess send the call to the matching static
 * handler. Variant 0 publishes into a LiveDataHolder2's banner loader. Variant 1 reports
 * exceptions and passes non-null results to a Function1. Variant 2 forwards to a
 * ChannelResultHandler. Variants 3 and 4 log failures and resume a waiting caller through
 * resumeWith. Unknown variants ignore both callbacks.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import kotlin.jvm.functions.Function1;

/**
 * Effect channel callback shared by several callers; {@link #variant} selects the behaviour.
 */
public class EffectChannelFetchListener2 implements IFetchEffectChannelListener {
    /**
     * Fixed at construction, and it selects the same case in both onFail and onSuccess, so target
     * must suit both of that case's handlers.
     */
    public final int variant;
    /**
     * Not type-checked when stored; a mismatch surfaces as a ClassCastException only when a
     * callback arrives.
     */
    public Object target;

    public EffectChannelFetchListener2(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    public static final void onFail$0(EffectChannelFetchListener2 listener, ExceptionResult exceptionResult) {
        // After a failure the holder's loader is set to null, so any later callback on the same
        // holder finds null here and publishes nothing.
        MutableLiveData bannerLoader = ((LiveDataHolder2) listener.target).bannerLoader;
        if (bannerLoader != null) {
            // A missing ExceptionResult still publishes an error state, just with a null
            // exception.
            bannerLoader.setValue(FetchResult.error(exceptionResult != null ? exceptionResult.getException() : null));
        }
        ((LiveDataHolder2) listener.target).bannerLoader = null;
    }

    public static final void onFail$1(EffectChannelFetchListener2 listener, ExceptionResult exceptionResult) {
        // The result or its exception may be null; in either case nothing is reported.
        if (exceptionResult != null) {
            Exception exception = exceptionResult.getException();
            if (exception != null) {
                ViewUtils5.reportException(exception);
            }
        }
    }

    /**
     * Both outcomes are passed on to the handler unchanged, including a null ExceptionResult.
     */
    public static final void onFail$2(EffectChannelFetchListener2 listener, ExceptionResult exceptionResult) {
        ((ChannelResultHandler) listener.target).handleFailure(exceptionResult);
    }

    public static final void onFail$3(EffectChannelFetchListener2 listener, ExceptionResult exceptionResult) {
        // Each part of the message appends "null" when the result is absent, e.g. "fetchEffectList
        // onFail, code null, msg null, exception null".
        AppLog.info("DefaultResourceProvider",
                StringBuilderPool.release(StringBuilderPool.obtain().append("fetchEffectList onFail, code ")
                .append(exceptionResult != null ? Integer.valueOf(exceptionResult.getErrorCode()) : null).append(", msg ")
                .append(exceptionResult != null ? exceptionResult.getMsg() : null).append(", exception ")
                .append(exceptionResult != null ? exceptionResult.getException() : null)));
        _03KS continuation = (_0nF1) listener.target;
        _01ih.constructor_impl(null);
        // The failure is not raised to the waiter: it resumes with null, the same as a success
        // carrying null.
        continuation.resumeWith(null);
    }

    public static final void onFail$4(EffectChannelFetchListener2 listener, ExceptionResult exceptionResult) {
        // Same flow as variant 3, but logged at error level under the cache-fetch label.
        AppLog.error("DefaultResourceProvider",
                StringBuilderPool.release(StringBuilderPool.obtain().append("fetchEffectListFromCache onFail, code ")
                .append(exceptionResult != null ? Integer.valueOf(exceptionResult.getErrorCode()) : null).append(", msg ")
                .append(exceptionResult != null ? exceptionResult.getMsg() : null).append(", exception ")
                .append(exceptionResult != null ? exceptionResult.getException() : null)));
        _03KS continuation = (_0nF1) listener.target;
        _01ih.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onSuccess$0(EffectChannelFetchListener2 listener, Object obj) {
        MutableLiveData bannerLoader = ((LiveDataHolder2) listener.target).bannerLoader;
        if (bannerLoader != null) {
            // Unlike the failure path, the loader is kept, so each later success publishes again.
            bannerLoader.setValue(FetchResult.success(obj));
        }
    }

    public static final void onSuccess$1(EffectChannelFetchListener2 listener, Object obj) {
        // A null result is dropped, so the Function1 only ever receives non-null values.
        if (obj != null) {
            ((Function1) listener.target).invoke(obj);
        }
    }

    public static final void onSuccess$2(EffectChannelFetchListener2 listener, Object obj) {
        // A value of another type throws here; null passes straight through to handleSuccess.
        EffectChannelResponse response = (EffectChannelResponse) obj;
        ((ChannelResultHandler) listener.target).handleSuccess(response);
    }

    public static final void onSuccess$3(EffectChannelFetchListener2 listener, Object obj) {
        _03KS continuation = (_0nF1) listener.target;
        _01ih.constructor_impl(obj);
        // Resumes with the fetched object as it is, which may be null.
        continuation.resumeWith(obj);
    }

    public static final void onSuccess$4(EffectChannelFetchListener2 listener, Object obj) {
        _03KS continuation = (_0nF1) listener.target;
        _01ih.constructor_impl(obj);
        continuation.resumeWith(obj);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        switch (this.variant) {
            case 0:
                onFail$0((EffectChannelFetchListener2) this, exceptionResult);
                return;
            case 1:
                onFail$1((EffectChannelFetchListener2) this, exceptionResult);
                return;
            case 2:
                onFail$2((EffectChannelFetchListener2) this, exceptionResult);
                return;
            case 3:
                onFail$3((EffectChannelFetchListener2) this, exceptionResult);
                return;
            case 4:
                onFail$4((EffectChannelFetchListener2) this, exceptionResult);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                onSuccess$0((EffectChannelFetchListener2) this, obj);
                return;
            case 1:
                onSuccess$1((EffectChannelFetchListener2) this, obj);
                return;
            case 2:
                onSuccess$2((EffectChannelFetchListener2) this, obj);
                return;
            case 3:
                onSuccess$3((EffectChannelFetchListener2) this, obj);
                return;
            case 4:
                onSuccess$4((EffectChannelFetchListener2) this, obj);
                return;
            default:
                return;
        }
    }
}
