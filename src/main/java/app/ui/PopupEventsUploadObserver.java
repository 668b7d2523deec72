/*
 * Observes results, with behavior chosen by kind. For kinds 0 and 1 the result is a batch of
 * pairs, each holding a timestamp and a response. Each pair is checked in turn: failures go to
 * this object's own onError, and each success writes its timestamp under last_reported_ts in the
 * store held by PopupLazyHolder.cachedValue. For these kinds, onError logs and clears the
 * BooleanHolder target's element, and onSubscribe logs. Kind 2 only passes a successful
 * CurrentUser2 to a ListPresenter2 target and ignores errors and subscription.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.api.UploadPopupEventsResponse;

import java.util.List;

import kotlin.Pair;

public class PopupEventsUploadObserver implements ResultObserver3 {
    public final int kind;

    /**
     * Holds a BooleanHolder for kinds 0 and 1 and a ListPresenter2 for kind 2; each cast happens
     * only when a callback fires.
     */
    public Object target;

    public PopupEventsUploadObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void onSuccessBindUser(PopupEventsUploadObserver $this, Object obj) {
        CurrentUser2 user = (CurrentUser2) obj;
        ((ListPresenter2) $this.target).setUser(user);
    }

    public static final void onSuccessStoreTimestamp(PopupEventsUploadObserver $this, Object request) {
        // Each pair's second element is read both as BaseResponse and as
        // UploadPopupEventsResponse, so it has to be castable to both.
        List<Pair> requestResponses = (List<Pair>) request;
        // The loop keeps going after a failed pair, so one batch can call onError several times,
        // and later successful pairs still store their timestamps. With pairs (100, ok), (200,
        // code 5) and (300, ok), onError fires once and the stored value ends as 300.
        for (Pair pair : requestResponses) {
            // The status_code is checked before the payload code; for this kind a status failure
            // reaches onError with only the fixed message request error.
            if (((BaseResponse) pair.getSecond()).status_code != 0) {
                StringBuilder sb2 = StringBuilderUtils.newBuilder();
                sb2.append("UploadPopupEventsApi.onSuccess() - error! status_code = ");
                sb2.append(((BaseResponse) pair.getSecond()).status_code);
                StringBuilderUtils.build(sb2);
                UniAuthLog.logInfo("[Push]");
                $this.onError(new Throwable("request error"));
            } else {
                UploadPopupEventsResponse data = (UploadPopupEventsResponse) pair.getSecond();

                // A zero status_code with a non-zero payload code is still a failure, reported
                // with both code and result, for example request code error: 5 followed by the
                // result.
                if (data.code != 0) {
                    StringBuilder sb5 = StringBuilderUtils.newBuilder();
                    sb5.append("UploadPopupEventsApi.onSuccess() - error! code = ");
                    sb5.append(data.code);
                    StringBuilderUtils.build(sb5);
                    UniAuthLog.logInfo("[Push]");
                    StringBuilder sb8 = StringBuilderUtils.newBuilder();
                    sb8.append("request code error: ");
                    sb8.append(data.code);
                    sb8.append(", ");
                    sb8.append(data.result);
                    $this.onError(new Throwable(StringBuilderUtils.build(sb8)));
                } else {
                    // Only a pair with both codes at zero records its first element as a long
                    // under last_reported_ts, and each later success overwrites it.
                    StringBuilder sb13 = StringBuilderUtils.newBuilder();
                    sb13.append("UploadPopupEventsApi.onSuccess(");
                    sb13.append(data.result);
                    sb13.append(')');
                    StringBuilderUtils.build(sb13);
                    UniAuthLog.logInfo("[Push]");
                    ((Keva) PopupLazyHolder.cachedValue.getValue()).storeLong("last_reported_ts", ((Number) pair.getFirst()).longValue());
                }
            }
        }
    }

    /**
     * Same flow as the kind 0 handler, except a status_code failure reaches onError with the code
     * in its message, such as request status_code error: 500.
     */
    public static final void onSuccessStoreTimestampAlt(PopupEventsUploadObserver $this, Object request) {
        List<Pair> requestResponses = (List<Pair>) request;
        for (Pair pair : requestResponses) {
            if (((BaseResponse) pair.getSecond()).status_code != 0) {
                StringBuilder sb2 = StringBuilderUtils.newBuilder();
                sb2.append("UploadPopupEventsApi.onSuccess() - error! status_code = ");
                sb2.append(((BaseResponse) pair.getSecond()).status_code);
                StringBuilderUtils.build(sb2);
                UniAuthLog.logInfo("[Push]");
                StringBuilder sb5 = StringBuilderUtils.newBuilder();
                sb5.append("request status_code error: ");
                sb5.append(((BaseResponse) pair.getSecond()).status_code);
                $this.onError(new Throwable(StringBuilderUtils.build(sb5)));
            } else {
                UploadPopupEventsResponse data = (UploadPopupEventsResponse) pair.getSecond();

                if (data.code != 0) {
                    StringBuilder sb8 = StringBuilderUtils.newBuilder();
                    sb8.append("UploadPopupEventsApi.onSuccess() - error! code = ");
                    sb8.append(data.code);
                    StringBuilderUtils.build(sb8);
                    UniAuthLog.logInfo("[Push]");
                    StringBuilder sb11 = StringBuilderUtils.newBuilder();
                    sb11.append("request code error: ");
                    sb11.append(data.code);
                    sb11.append(", ");
                    sb11.append(data.result);
                    $this.onError(new Throwable(StringBuilderUtils.build(sb11)));
                } else {
                    StringBuilder sb16 = StringBuilderUtils.newBuilder();
                    sb16.append("UploadPopupEventsApi.onSuccess(");
                    sb16.append(data.result);
                    sb16.append(')');
                    StringBuilderUtils.build(sb16);
                    UniAuthLog.logInfo("[Push]");
                    ((Keva) PopupLazyHolder.cachedValue.getValue()).storeLong("last_reported_ts", ((Number) pair.getFirst()).longValue());
                }
            }
        }
    }

    /**
     * Sets the shared BooleanHolder's element to false on every error, including the per-pair
     * errors raised from inside onSuccess.
     */
    public static final void onErrorLogReset(PopupEventsUploadObserver $this, Throwable e) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("UploadPopupEventsApi() - error! throw ");
        sb.append(e.getMessage());
        StringBuilderUtils.build(sb);
        UniAuthLog.logInfo("[Push]");
        ((BooleanHolder) $this.target).element = false;
    }

    public static final void onErrorLogResetAlt(PopupEventsUploadObserver $this, Throwable e) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("UploadPopupEventsApi() - error! throw ");
        sb.append(e.getMessage());
        StringBuilderUtils.build(sb);
        UniAuthLog.logInfo("[Push]");
        ((BooleanHolder) $this.target).element = false;
    }

    public static final void onErrorNoOp(PopupEventsUploadObserver $this, Throwable e) {
    }

    public static final void onSubscribeLog(PopupEventsUploadObserver $this, Disposable disposable) {
        UniAuthLog.logInfo("[Push]");
    }

    public static final void onSubscribeNoOp(PopupEventsUploadObserver $this, Disposable disposable) {
    }

    public static final void onSubscribeLogAlt(PopupEventsUploadObserver $this, Disposable disposable) {
        UniAuthLog.logInfo("[Push]");
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0: onErrorLogReset((PopupEventsUploadObserver) this, e); return;
            case 1: onErrorLogResetAlt((PopupEventsUploadObserver) this, e); return;
            case 2: onErrorNoOp((PopupEventsUploadObserver) this, e); return;
            default: return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0: onSubscribeLog((PopupEventsUploadObserver) this, disposable); return;
            case 1: onSubscribeLogAlt((PopupEventsUploadObserver) this, disposable); return;
            case 2: onSubscribeNoOp((PopupEventsUploadObserver) this, disposable); return;
            default: return;
        }
    }

    /**
     * Kind 2 expects the value to be a CurrentUser2; kinds 0 and 1 expect a List of Pair.
     */
    @Override
    public final void onSuccess(Object value) {
        switch (this.kind) {
            case 0: onSuccessStoreTimestamp((PopupEventsUploadObserver) this, value); return;
            case 1: onSuccessStoreTimestampAlt((PopupEventsUploadObserver) this, value); return;
            case 2: onSuccessBindUser((PopupEventsUploadObserver) this, value); return;
            default: return;
        }
    }
}
