/*
 * Feeds the callbacks of a horizontal effects request into a ResultObserver stream. Each response
 * is emitted and recorded in receivedResults while the stream is not disposed, and the stream
 * completes on the first response not served from cache. On failure with notifyOnFail set, the
 * stream errors if nothing was received and otherwise completes. onFinished runs after each
 * failure, not after success.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HorizontalEffectsFetcher2 implements FetchCallback7 {
    public final ResultObserver<HorizontalEffectsModel> emitter;
    public final long startTime;
    /**
     * Supplied by the caller and checked only for emptiness. One Unit is added per emitted
     * response, so an empty list means no data reached the stream.
     */
    public final List<Unit> receivedResults;
    /**
     * When false, a failure is only logged and the stream is left open.
     */
    public final boolean notifyOnFail;
    public final Function0<Unit> onFinished;

    public HorizontalEffectsFetcher2(ResultObserver emitter, long startTime, List receivedResults, boolean notifyOnFail, Function0 onFinished) {
        super();
        this.startTime = startTime;
        this.emitter = emitter;
        this.receivedResults = receivedResults;
        this.notifyOnFail = notifyOnFail;
        this.onFinished = onFinished;
    }

    @Override
    public final void preProcess(Object response) {
    }

    @Override
    public final void onSuccess(Object data) {
        HorizontalEffectsModel rs = (HorizontalEffectsModel) data;
        long elapsed = System.currentTimeMillis() - this.startTime;
        ToolsLog.info(LogTag5.LOG_TAG, "effect_request_chine_tag", "requestActual: onSuccess, " + elapsed + "ms, emitter.isDisposed = " + this.emitter.isDisposed() + ", response = " + rs);
        if (!this.emitter.isDisposed()) {
            this.receivedResults.add(Unit.INSTANCE);
            this.emitter.onNext(rs);
            // A cached response is followed by the network one, so only a fresh response completes the stream
            if (!rs.getFrom_cache()) {
                this.emitter.onComplete();
            }
        }
    }

    @Override
    public final void onFail(Object data, EffectException2 error) {
        ErrorLogHelper.logResult(LogTag5.LOG_TAG, "HorizontalEffectsFetcher", "onFail: " + error.message, null);
        if (this.notifyOnFail) {
            // Once a response, for example a cached one, has been emitted, a later failure ends
            // the stream normally and keeps what was delivered.
            if (this.receivedResults.isEmpty()) {
                EventEmitter target = this.emitter;
                Exception exception2 = error.exception;
                if (exception2 == null) {
                    // With no underlying exception, one is built from the error code and message,
                    // so onError always receives a Throwable.
                    exception2 = new EffectFetchException(error.errorCode, error.message);
                }
                target.onError(exception2);
            } else {
                this.emitter.onComplete();
            }
        }
        this.onFinished.invoke();
    }
}
