/*
 * Routes Rx observer callbacks to one of four handler sets, picked by the integer kind fixed at
 * construction: 0 records a live-revenue cache decision, 1 runs a check-in request, 2 posts the
 * check-in task to the main thread, and 3 runs a channel check. The four interface methods each
 * switch on kind and call the matching static handler, passing this so a handler can read target.
 * Kinds 1 to 3 act only when the emitted value is Boolean true. Any kind outside 0 to 3 makes
 * every callback do nothing.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.boot.live.LiveRevenueBean;
import com.ss.android.ugc.aweme.requesttask.idle.GeckoCheckInRequest;
import com.ss.android.ugc.aweme.requesttask.idle.GeckoHighPriorityCheckInRequest;
import com.ss.android.ugc.aweme.requesttask.idle.GeckoLocalRequest;

public class RequestObserver implements RxObserver {
    /**
     * Selects the handler set (0 to 3) in every callback; it must match the constructor used,
     * because kind 1 casts target to GeckoCheckInRequest.
     */
    public final int kind;

    /**
     * Only the kind 1 handler reads this; a kind 1 observer whose target is not a
     * GeckoCheckInRequest throws ClassCastException on a true value.
     */
    public Object target;

    public RequestObserver(LiveRevenueCacheHelper helper, int kind) {
        this.kind = kind;
        this.target = helper;
    }

    public RequestObserver(GeckoCheckInRequest request, Context context, int kind) {
        this.kind = kind;
        this.target = request;
    }

    public RequestObserver(GeckoHighPriorityCheckInRequest request, Context context, int kind) {
        this.kind = kind;
        this.target = request;
    }

    public RequestObserver(GeckoLocalRequest request, Context context, int kind) {
        this.kind = kind;
        this.target = request;
    }

    public static final void onSubscribeLiveRevenue(RequestObserver requestObserver, Disposable disposable) {
    }

    public static final void onNextLiveRevenue(RequestObserver requestObserver, Object object) {
        LiveRevenueBean.Data data = (LiveRevenueBean.Data) object;
        // A true flag is logged as 1 and a false flag as 2, so the result event carries the same
        // code as the request-success event logged below.
        boolean ok = data.disableClientCache;
        LiveRevenueCacheHelper.logEvent(ok ? 1 : 2, "live_revenue_disable_cache_result");
        // Persists the flag in the cold-boot repo so it is available to later reads; this write
        // happens on every successful response, overwriting any earlier value.
        Keva.getRepo("ab_repo_cold_boot").storeBoolean("key_disable_feed_cache", ok);
        int kind = data.disableClientCache ? 1 : 2;
        LiveRevenueCacheHelper.logEvent(kind, "live_revenue_disable_cache_request_success");
    }

    /**
     * A failed request is treated like a false flag: the result event is logged with 2 and the
     * stored flag is reset to false, so a failure never leaves the feed cache disabled.
     */
    public static final void onErrorLiveRevenue(RequestObserver requestObserver, Throwable throwable) {
        LiveRevenueCacheHelper.logEvent(1, "live_revenue_disable_cache_request_fail");
        LiveRevenueCacheHelper.logEvent(2, "live_revenue_disable_cache_result");
        Keva.getRepo("ab_repo_cold_boot").storeBoolean("key_disable_feed_cache", false);
    }

    public static final void onCompleteLiveRevenue(RequestObserver requestObserver) {
    }

    public static final void onSubscribeCheckIn(RequestObserver requestObserver, Disposable disposable) {
    }

    public static final void onNextCheckIn(RequestObserver requestObserver, Object object) {
        // Unboxing means a null value throws NullPointerException and a non-Boolean value throws
        // ClassCastException before the branch is reached.
        boolean enabled = (Boolean) object;
        if (enabled) {
            // The request runs on whatever thread delivers onNext; nothing here switches threads.
            GeckoCheckInRequest geckoCheckInRequest = (GeckoCheckInRequest) requestObserver.target;
            geckoCheckInRequest.execute();
        }
    }

    public static final void onErrorCheckIn(RequestObserver requestObserver, Throwable throwable) {
    }

    public static final void onCompleteCheckIn(RequestObserver requestObserver) {
    }

    public static final void onSubscribeHighPriority(RequestObserver requestObserver, Disposable disposable) {
    }

    public static final void onNextHighPriority(RequestObserver requestObserver, Object object) {
        boolean enabled = (Boolean) object;
        if (enabled) {
            try {
                // The handler is bound to the main looper, so CHECK_IN runs later on the main
                // thread, not inside this callback.
                ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), CheckInTasks.CHECK_IN);
            }
            catch (Exception exception) {
                // The exception is passed to both reporters and then swallowed, so a failure here
                // does not reach onError.
                ExceptionReporter.report(exception);
                ViewUtils5.reportError(exception);
            }
        }
    }

    public static final void onErrorHighPriority(RequestObserver requestObserver, Throwable throwable) {
    }

    public static final void onCompleteHighPriority(RequestObserver requestObserver) {
    }

    public static final void onSubscribeLocal(RequestObserver requestObserver, Disposable disposable) {
    }

    public static final void onNextLocal(RequestObserver requestObserver, Object object) {
        boolean enabled = (Boolean) object;
        if (enabled) {
            try {
                // Exceptions from the check are reported and swallowed the same way as in the
                // high-priority handler.
                ChannelParser.check();
            }
            catch (Exception exception) {
                ExceptionReporter.report(exception);
                ViewUtils5.reportError(exception);
            }
        }
    }

    public static final void onErrorLocal(RequestObserver requestObserver, Throwable throwable) {
    }

    public static final void onCompleteLocal(RequestObserver requestObserver) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Each case breaks after its handler, so exactly one handler runs per callback for kinds 0
        // to 3.
        switch (this.kind) {
            case 0: {
                onSubscribeLiveRevenue(this, disposable);
            }
            break;
            case 1: {
                onSubscribeCheckIn(this, disposable);
            }
            break;
            case 2: {
                onSubscribeHighPriority(this, disposable);
            }
            break;
            case 3: {
                onSubscribeLocal(this, disposable);
            }
            break;
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (this.kind) {
            case 0: {
                onNextLiveRevenue(this, value);
            }
            break;
            case 1: {
                onNextCheckIn(this, value);
            }
            break;
            case 2: {
                onNextHighPriority(this, value);
            }
            break;
            case 3: {
                onNextLocal(this, value);
            }
            break;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Only kind 0 reacts to errors; kinds 1 to 3 drop them silently.
        switch (this.kind) {
            case 0: {
                onErrorLiveRevenue(this, throwable);
            }
            break;
            case 1: {
                onErrorCheckIn(this, throwable);
            }
            break;
            case 2: {
                onErrorHighPriority(this, throwable);
            }
            break;
            case 3: {
                onErrorLocal(this, throwable);
            }
            break;
        }
    }

    @Override
    public final void onComplete() {
        // Completion is a no-op for every kind; all work happens in onNext or onError.
        switch (this.kind) {
            case 0: {
                onCompleteLiveRevenue(this);
            }
            break;
            case 1: {
                onCompleteCheckIn(this);
            }
            break;
            case 2: {
                onCompleteHighPriority(this);
            }
            break;
            case 3: {
                onCompleteLocal(this);
            }
            break;
        }
    }
}
