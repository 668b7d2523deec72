/*
 * Bridges resource download callbacks to a single-result emitter that yields a pair of id and file
 * path. Each event first checks that the emitter is not disposed, then forwards to the optional
 * delegate before emitting. Completion emits the id and path and increments the optional shared
 * counter. Cancel and failure emit an error, or, when emitDefault is set, a placeholder pair with
 * an empty path.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

public final class FontDownloadObserver implements ResourceCallback5 {
    public final ResolveEmitter<Pair<Long, String>> observer;
    public final AtomicInteger attemptCounter;
    public final ResourceCallback5 delegate;
    /**
     * When true, cancel and failure resolve as success with an empty path instead of an error.
     */
    public final boolean emitDefault;
    /**
     * First element of the placeholder pair on failure; FontDownloadSubscriber passes its timeout
     * here.
     */
    public final long defaultDuration;

    public FontDownloadObserver(
            DownloadEmitter observer,
            AtomicInteger attemptCounter,
            ResourceCallback5 callback,
            boolean reportSuccess,
            long duration) {
        this.observer = observer;
        this.attemptCounter = attemptCounter;
        this.delegate = callback;
        this.emitDefault = reportSuccess;
        this.defaultDuration = duration;
    }

    @Override
    public void onCancel(long effectId) {
        if (!observer.isDisposed()) {
            if (delegate != null) {
                delegate.onCancel(effectId);
            }

            if (emitDefault) {
                // Cancel puts the effect id, not defaultDuration, in the first element.
                Pair<Long, String> pair = new Pair<>(effectId, "");
                observer.onSuccess(pair);
            } else {
                DownloadCanceledException exception = new DownloadCanceledException();
                observer.onError(exception);
            }
        }
    }

    @Override
    public void onComplete(long effectId, String filePath) {
        if (!observer.isDisposed()) {
            // Optional counter that goes up once per completion seen while the emitter is live.
            if (attemptCounter != null) {
                attemptCounter.incrementAndGet();
            }

            if (delegate != null) {
                delegate.onComplete(effectId, filePath);
            }

            Pair<Long, String> pair = new Pair<>(effectId, filePath);
            observer.onSuccess(pair);
        }
    }

    @Override
    public void onFailed(Throwable error) {
        if (!observer.isDisposed()) {
            if (delegate != null) {
                delegate.onFailed(error);
            }

            if (emitDefault) {
                Pair<Long, String> pair = new Pair<>(defaultDuration, "");
                observer.onSuccess(pair);
            } else {
                // A null error is replaced so onError always receives a non-null Throwable.
                Throwable safeError = error != null ? error : new Exception("Unknown");
                observer.onError(safeError);
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        // Progress is only forwarded; it never resolves the emitter.
        if (!observer.isDisposed() && delegate != null) {
            delegate.onProgress(progress);
        }
    }
}
