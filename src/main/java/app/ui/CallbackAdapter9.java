/*
 * Adapts RxJava-style observer callbacks to one target chosen at construction, with kind picking
 * what each callback does. Kind 1 feeds cashier data from a payment response to an
 * EcomPaymentInterceptor. Every other kind resumes a Continuation with a value taken from onNext
 * or onError. Completion and subscription are ignored for every kind, so a continuation is resumed
 * only from onNext or onError. Errors become null for kinds 0 and 5 and a ResultFailure for kinds
 * 2 to 4.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.n;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CCDCCardInfoDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PiPoResponse;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;

public class CallbackAdapter9 implements Observer2 {
    /**
     * Values 0 to 5 are handled. Any other value turns all four callbacks into no-ops.
     */
    public final int kind;

    /**
     * All six completion cases are empty. A stream that completes without onNext or onError leaves
     * the continuation unresumed by this adapter.
     */
    public static final void onCompleteCase0(CallbackAdapter9 adapter) {
    }
    public static final void onCompleteCase1(CallbackAdapter9 adapter) {
    }
    public static final void onCompleteCase2(CallbackAdapter9 adapter) {
    }
    public static final void onCompleteCase3(CallbackAdapter9 adapter) {
    }
    public static final void onCompleteCase4(CallbackAdapter9 adapter) {
    }
    public static final void onCompleteCase5(CallbackAdapter9 adapter) {
    }
    /**
     * Kind 0 discards the error and resumes with null, the same value its onNext gives for a body
     * that cannot be parsed.
     */
    public static final void onErrorCase0(CallbackAdapter9 adapter, Throwable e) {
        Continuation continuation = (Continuation) adapter.target;

        Object result = null;

        Result.constructor_impl(result);
        continuation.resumeWith(result);

    }
    /**
     * Kind 1 still notifies the interceptor on error, passing null as the cashier data.
     */
    public static final void onErrorCase1(CallbackAdapter9 adapter, Throwable e) {
        ((EcomPaymentInterceptor) adapter.target).getClass();
        EcomPaymentInterceptor.onCashierData(null);
    }
    /**
     * Kinds 2, 3 and 4 share this behaviour: the throwable reaches the continuation wrapped in a
     * ResultFailure instead of being dropped.
     */
    public static final void onErrorCase2(CallbackAdapter9 adapter, Throwable e) {
        Continuation continuation = (Continuation) adapter.target;

        Object result = new ResultFailure(e);

        Result.constructor_impl(result);
        continuation.resumeWith(result);

    }
    public static final void onErrorCase3(CallbackAdapter9 adapter, Throwable e) {
        Continuation continuation = (Continuation) adapter.target;

        Object result = new ResultFailure(e);

        Result.constructor_impl(result);
        continuation.resumeWith(result);

    }
    public static final void onErrorCase4(CallbackAdapter9 adapter, Throwable e) {
        Continuation continuation = (Continuation) adapter.target;

        Object result = new ResultFailure(e);

        Result.constructor_impl(result);
        continuation.resumeWith(result);

    }
    /**
     * Kind 5 resumes with null on error, as kind 0 does.
     */
    public static final void onErrorCase5(CallbackAdapter9 adapter, Throwable e) {
        Continuation continuation = (Continuation) adapter.target;

        Object result = null;

        Result.constructor_impl(result);
        continuation.resumeWith(result);

    }
    /**
     * Always resumes the continuation with either a CCDCCardInfoDTO or null, never with a failure.
     */
    public static final void onNextCase0(CallbackAdapter9 adapter, Object response) {
        PiPoResponse piPoResponse = (PiPoResponse) response;
        Object result;
        try {
            // If the response object is null, this read throws a NullPointerException. The outer
            // catch turns it into a failure, which also ends as null.
            String responseJson = piPoResponse.response;
            result = null;
            try {
                Gson gson = JsonMapUtils6.getGson();
                GsonConfigProvider.INSTANCE.getClass();
                GsonConfig config = GsonConfigProvider.getConfig();
                // The target type comes either from Kotlin reflection or from a type token, depending on config
                Object json = gson.fromJson(responseJson,
                        config != null && config.reflectTypeEnabled
                                ? JavaTypes.toJavaType(TypeReflection.typeOf(CCDCCardInfoDTO.class))
                                : new CardInfoTypeToken().getType());
                // fromJson returning null, or an object of another type, both end here as a null
                // result.
                if(!(json instanceof CCDCCardInfoDTO)) {
                    json = null;
                }
                result = (CCDCCardInfoDTO) json;
            }
            catch(s ignored) {
            }
            Result.constructor_impl(result);
        }
        catch(Throwable error) {
            result = new ResultFailure(error);
            Result.constructor_impl(result);
        }

        // Failures are mapped to null before resuming. Example: a RuntimeException from getGson
        // becomes a ResultFailure in the outer catch, and this check then resumes the continuation
        // with null.
        Object result1 = (!Result.isFailure_impl(result) ? result : null);
        Continuation continuation = (Continuation) adapter.target;

        Result.constructor_impl(result1);
        continuation.resumeWith(result1);

    }
    public static final void onNextCase1(CallbackAdapter9 adapter, Object response) {
        Response typedResponse = (Response) response;
        EcomPaymentInterceptor interceptor = (EcomPaymentInterceptor) adapter.target;
        PaymentData data = (PaymentData) typedResponse.data;
        // Null data gives a null cashier, so the interceptor is called with null just as on error.
        n cashier = data != null ? data.cashier : null;
        interceptor.getClass();
        EcomPaymentInterceptor.onCashierData(cashier);
    }
    /**
     * Kinds 2 to 4 pass the emitted item to the continuation unchanged.
     */
    public static final void onNextCase2(CallbackAdapter9 adapter, Object response) {
        Continuation continuation = (Continuation) adapter.target;

        Object result = response;

        Result.constructor_impl(result);
        continuation.resumeWith(result);
    }
    public static final void onNextCase3(CallbackAdapter9 adapter, Object response) {
        Continuation continuation = (Continuation) adapter.target;

        Object result = response;

        Result.constructor_impl(result);
        continuation.resumeWith(result);
    }
    public static final void onNextCase4(CallbackAdapter9 adapter, Object response) {
        Continuation continuation = (Continuation) adapter.target;

        Object result = response;

        Result.constructor_impl(result);
        continuation.resumeWith(result);

    }
    /**
     * Kind 5 unwraps Response.data, which may be null. A null response object throws a
     * NullPointerException on the field read.
     */
    public static final void onNextCase5(CallbackAdapter9 adapter, Object response) {
        Response typedResponse = (Response) response;
        Continuation continuation = (Continuation) adapter.target;

        Object result = typedResponse.data;

        Result.constructor_impl(result);
        continuation.resumeWith(result);
    }
    /**
     * The Disposable is never stored by any kind, so this adapter has no handle with which to
     * cancel the stream itself.
     */
    public static final void onSubscribeCase0(CallbackAdapter9 adapter, Disposable d) {
    }
    public static final void onSubscribeCase1(CallbackAdapter9 adapter, Disposable d) {
    }
    public static final void onSubscribeCase2(CallbackAdapter9 adapter, Disposable d) {
    }
    public static final void onSubscribeCase3(CallbackAdapter9 adapter, Disposable d) {
    }
    public static final void onSubscribeCase4(CallbackAdapter9 adapter, Disposable d) {
    }
    public static final void onSubscribeCase5(CallbackAdapter9 adapter, Disposable d) {
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                onCompleteCase0(this);
                return;
            case 1:
                onCompleteCase1(this);
                return;
            case 2:
                onCompleteCase2(this);
                return;
            case 3:
                onCompleteCase3(this);
                return;
            case 4:
                onCompleteCase4(this);
                return;
            case 5:
                onCompleteCase5(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (kind) {
            case 0:
                onErrorCase0(this, throwable);
                return;
            case 1:
                onErrorCase1(this, throwable);
                return;
            case 2:
                onErrorCase2(this, throwable);
                return;
            case 3:
                onErrorCase3(this, throwable);
                return;
            case 4:
                onErrorCase4(this, throwable);
                return;
            case 5:
                onErrorCase5(this, throwable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (kind) {
            case 0:
                onNextCase0(this, obj);
                return;
            case 1:
                onNextCase1(this, obj);
                return;
            case 2:
                onNextCase2(this, obj);
                return;
            case 3:
                onNextCase3(this, obj);
                return;
            case 4:
                onNextCase4(this, obj);
                return;
            case 5:
                onNextCase5(this, obj);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (kind) {
            case 0:
                onSubscribeCase0(this, disposable);
                return;
            case 1:
                onSubscribeCase1(this, disposable);
                return;
            case 2:
                onSubscribeCase2(this, disposable);
                return;
            case 3:
                onSubscribeCase3(this, disposable);
                return;
            case 4:
                onSubscribeCase4(this, disposable);
                return;
            case 5:
                onSubscribeCase5(this, disposable);
                return;
            default:
                return;
        }
    }

    public Object target;

    /**
     * target must be an EcomPaymentInterceptor for kind 1 and a Continuation for kinds 0 and 2 to
     * 5, because each case casts it without checking.
     */
    public CallbackAdapter9(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
