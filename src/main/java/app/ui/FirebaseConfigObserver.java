/*
 * Routes an observer's four events to one of four behaviours chosen by kind, with target holding
 * the receiver. Kinds 0 and 2 are identical bridges that resume a continuation with the emitted
 * item, or with a ResultFailure wrapping the error. Kind 1 takes a force-login config response for
 * a FirebaseConfigCheckTask, updates the task's static flag and persists it with a timestamp, and
 * clears the flag on error. Kind 3 only shows a toast on an Activity when an error arrives. No
 * kind reacts to completion or subscription, and a kind outside 0 to 3 ignores every event.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.legoImp.task.FirebaseConfigCheckTask;
import com.ss.android.ugc.aweme.legoImp.task.api.FirebaseReportApi;
import com.ss.android.ugc.tiktok.lite.R;

public class FirebaseConfigObserver implements Observer2 {
    // Selects which observer variant this instance runs.
    public final int kind;
    /**
     * This field holds a ContinuationHandle for kinds 0 and 2, a FirebaseConfigCheckTask for kind
     * 1 and an Activity for kind 3. Each handler casts it on use.
     */
    public Object target;

    public FirebaseConfigObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Completion resumes nothing, so the continuation bridges of kinds 0 and 2 depend on the
     * source calling onNext or onError.
     */
    public static final void onCompleteKind0(FirebaseConfigObserver observer) {}

    public static final void onCompleteKind1(FirebaseConfigObserver observer) {}

    public static final void onCompleteKind2(FirebaseConfigObserver observer) {}

    public static final void onCompleteKind3(FirebaseConfigObserver observer) {}

    public static final void onErrorKind0(FirebaseConfigObserver observer, Throwable error) {
        ContinuationHandle continuation = (ContinuationHandle) observer.target;
        ResultFailure failure = new ResultFailure(error);
        Result2.constructor_impl(failure);
        continuation.resumeWith(failure);
    }

    public static final void onErrorKind1(FirebaseConfigObserver observer, Throwable error) {
        // Kind 1 treats any error as the user being outside a force-login country. Unlike onNext
        // it stores nothing, so the persisted flag and last_request_time keep their previous
        // values.
        FirebaseConfigCheckTask.setUserInForceLoginCountry(false);
    }

    public static final void onErrorKind2(FirebaseConfigObserver observer, Throwable error) {
        ContinuationHandle continuation = (ContinuationHandle) observer.target;
        ResultFailure failure = new ResultFailure(error);
        Result2.constructor_impl(failure);
        continuation.resumeWith(failure);
    }

    public static final void onErrorKind3(FirebaseConfigObserver observer, Throwable error) {
        // The cast requires target to be an Activity. The message comes from the string resource
        // jaf, and the error itself is not shown.
        ToastBuilder3 toast = new ToastBuilder3((Activity) observer.target);
        toast.setMessage(R.string.jaf);
        toast.show();
    }

    /**
     * Each onNext calls resumeWith, and so does onError, so kinds 0 and 2 assume the source
     * delivers exactly one of them, once.
     */
    public static final void onNextKind0(FirebaseConfigObserver observer, Object o) {
        ContinuationHandle continuation = (ContinuationHandle) observer.target;
        Result2.constructor_impl(o);
        continuation.resumeWith(o);
    }

    public static final void onNextKind1(FirebaseConfigObserver observer, Object o) {
        // Kind 1 casts the item to ForceLoginConfigResponse without a check, so any other item
        // type throws ClassCastException here.
        FirebaseReportApi.ForceLoginConfigResponse response = (FirebaseReportApi.ForceLoginConfigResponse) o;
        // The same getUserInForceLoginCountry value goes to the static setter and then to the
        // stored user_in_forced_login entry. last_request_time then records
        // System.currentTimeMillis, the wall-clock time in milliseconds.
        FirebaseConfigCheckTask.setUserInForceLoginCountry(response.getData().getUserInForceLoginCountry());
        ((Keva) ((FirebaseConfigCheckTask) observer.target).kevaLazy.getValue()).storeBoolean("user_in_forced_login", response.getData().getUserInForceLoginCountry());
        ((Keva) ((FirebaseConfigCheckTask) observer.target).kevaLazy.getValue()).storeLong("last_request_time", System.currentTimeMillis());
    }

    public static final void onNextKind2(FirebaseConfigObserver observer, Object o) {
        ContinuationHandle continuation = (ContinuationHandle) observer.target;
        Result2.constructor_impl(o);
        continuation.resumeWith(o);
    }

    public static final void onNextKind3(FirebaseConfigObserver observer, Object o) {}

    /**
     * No kind keeps the subscription handle, so nothing here can dispose the subscription.
     */
    public static final void onSubscribeKind0(FirebaseConfigObserver observer, SubscriptionHandle d) {}

    public static final void onSubscribeKind1(FirebaseConfigObserver observer, SubscriptionHandle d) {}

    public static final void onSubscribeKind2(FirebaseConfigObserver observer, SubscriptionHandle d) {}

    public static final void onSubscribeKind3(FirebaseConfigObserver observer, SubscriptionHandle d) {}

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                onCompleteKind0(this);
                return;
            case 1:
                onCompleteKind1(this);
                return;
            case 2:
                onCompleteKind2(this);
                return;
            case 3:
                onCompleteKind3(this);
                return;
            default:
                return;
        }
    }

    /**
     * A kind outside 0 to 3 reaches default, and the error is neither handled nor rethrown.
     */
    @Override
    public final void onError(Throwable error) {
        switch (kind) {
            case 0:
                onErrorKind0(this, error);
                return;
            case 1:
                onErrorKind1(this, error);
                return;
            case 2:
                onErrorKind2(this, error);
                return;
            case 3:
                onErrorKind3(this, error);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNext(Object result) {
        switch (kind) {
            case 0:
                onNextKind0(this, result);
                return;
            case 1:
                onNextKind1(this, result);
                return;
            case 2:
                onNextKind2(this, result);
                return;
            case 3:
                onNextKind3(this, result);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubscribe(SubscriptionHandle d) {
        switch (kind) {
            case 0:
                onSubscribeKind0(this, d);
                return;
            case 1:
                onSubscribeKind1(this, d);
                return;
            case 2:
                onSubscribeKind2(this, d);
                return;
            case 3:
                onSubscribeKind3(this, d);
                return;
            default:
                return;
        }
    }
}
