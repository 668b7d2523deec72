/*
 * Routes the four observer events to one of two behaviours selected by $t, using $bullet$callback
 * as the receiver. Variant 0 handles a compliance encryption response. On status 0 it stores the
 * returned value in the shared ComplianceManager settings, both in memory and in storage under
 * "cmpl_enc", then reports success to an optional EncryptCallback. A non-zero status or an error
 * reports failure instead. Variant 1 forwards a zero-status BaseResponse, or an error, to the
 * listener of a PageHolder when that listener is set. Subscribe and complete events do nothing in
 * both variants.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.api.model.CmplRespForEncrypt;

public class CallbackResponseObserver implements Observer2 {
    /**
     * Holds an EncryptCallback in variant 0, which may be null. In variant 1 it holds a
     * PageHolder, which must be non-null because its listener field is read without a check.
     */
    public Object $bullet$callback;
    // Selects which callback variant this instance runs.
    public final int $t;

    public CallbackResponseObserver(Object obj, int i) {
        this.$t = i;
        this.$bullet$callback = obj;
    }

    /**
     * Only onFailure reaches the caller; the throwable itself is not forwarded to the
     * EncryptCallback.
     */
    public static final void onError$0(CallbackResponseObserver rxfileserv, Throwable th) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        String str = "";
        for (StackTraceElement element : stackTrace) {
            str = StringBuilderUtils.release(StringBuilderUtils.acquire().append(str).append(element).append('\n'));
        }
        EncryptCallback encryptCallback = (EncryptCallback) rxfileserv.$bullet$callback;
        if (encryptCallback != null) {
            encryptCallback.onFailure();
        }
    }

    public static final void onError$1(CallbackResponseObserver rxfileserv, Throwable th) {
        PageListener2 pageListener = ((PageHolder) rxfileserv.$bullet$callback).listener;
        if (pageListener != null) {
            pageListener.onRequestError(th);
        }
    }

    public static final void onSubscribe$0(CallbackResponseObserver rxfileserv, SubscriptionToken rxstructure) {
    }

    public static final void onSubscribe$1(CallbackResponseObserver rxfileserv, SubscriptionToken rxstructure) {
    }

    public static final void onComplete$1(CallbackResponseObserver rxfileserv) {
    }

    public static final void onComplete$0(CallbackResponseObserver rxfileserv) {
    }

    /**
     * A non-zero status_code is ignored: the listener receives neither a success nor an error.
     */
    public static final void onNext$1(CallbackResponseObserver rxfileserv, Object obj) {
        if (((BaseResponse) obj).status_code == 0) {
            PageListener2 pageListener = ((PageHolder) rxfileserv.$bullet$callback).listener;
            if (pageListener != null) {
                pageListener.onRequestSuccess();
            }
        }
    }

    public static final void onNext$0(CallbackResponseObserver rxfileserv, Object obj) {
        CmplRespForEncrypt cmplRespForEncrypt = (CmplRespForEncrypt) obj;
        if (cmplRespForEncrypt.status_code == 0) {
            String complianceEncrypt = cmplRespForEncrypt.getComplianceEncrypt();
            // Memory is updated before storage, and both happen before onSuccess, so the callback
            // already sees the new value.
            ComplianceSettings complianceSettings = ComplianceManager.settings;
            complianceSettings.complianceEncrypt = complianceEncrypt;
            complianceSettings.storage.storeString("cmpl_enc", complianceEncrypt);
            EncryptCallback encryptCallback = (EncryptCallback) rxfileserv.$bullet$callback;
            if (encryptCallback != null) {
                encryptCallback.onSuccess();
            }
            return;
        }
        EncryptCallback encryptCallback2 = (EncryptCallback) rxfileserv.$bullet$callback;
        if (encryptCallback2 != null) {
            encryptCallback2.onFailure();
        }
    }

    @Override
    public final void onComplete() {
        // Unknown $t values fall through to a no-op for every event type.
        switch (this.$t) {
            case 0:
                onComplete$0(this);
                return;
            case 1:
                onComplete$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.$t) {
            case 0:
                onError$0(this, th);
                return;
            case 1:
                onError$1(this, th);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.$t) {
            case 0:
                onNext$0(this, obj);
                return;
            case 1:
                onNext$1(this, obj);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubscribe(SubscriptionToken disposable) {
        switch (this.$t) {
            case 0:
                onSubscribe$0(this, disposable);
                return;
            case 1:
                onSubscribe$1(this, disposable);
                return;
            default:
                return;
        }
    }
}
