/*
 * Each subscribe call wraps the emitter in a FontDownloadObserver and asks GiftAssetCache for the
 * asset using the stored request settings. The emitter then resolves from that observer's
 * callbacks. The same timeout value goes to the request and to the observer, where it becomes the
 * placeholder value on failure.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Subscribes an emitter to a resource download */
public final class FontDownloadSubscriber<T> implements ResponseSource {
    /**
     * Used both as the request timeout and as the observer's defaultDuration.
     */
    public final long timeoutMillis;
    public final int requestType;
    public final Map<String, String> params;
    public final GiftResourceTask resourceTask;
    public final Integer priority;
    /**
     * Optional; shared with the observer, which increments it on each completion.
     */
    public final AtomicInteger attemptCount;
    public final ResourceCallback5 delegate;
    public final boolean emitDefault;

    public FontDownloadSubscriber(
            int requestType,
            long timeoutMillis,
            ResourceCallback5 delegate,
            GiftResourceTask resourceTask,
            Integer priority,
            Map<String, String> params,
            AtomicInteger attemptCount,
            boolean emitDefault
    ) {
        this.timeoutMillis = timeoutMillis;
        this.requestType = requestType;
        this.params = params;
        this.resourceTask = resourceTask;
        this.priority = priority;
        this.attemptCount = attemptCount;
        this.delegate = delegate;
        this.emitDefault = emitDefault;
    }

    @Override
    public void subscribe(ResolveEmitter emitter) {
        GiftAssetCache cache = GiftAssetCache.INSTANCE;
        long timeout = timeoutMillis;
        AtomicInteger counter = attemptCount;
        ResourceCallback5 callback = delegate;
        boolean emit = emitDefault;

        // Each subscribe call builds its own observer and issues its own request.
        FontDownloadObserver observer = new FontDownloadObserver(
                (DownloadEmitter) emitter,
                counter,
                callback,
                emit,
                timeout
        );

        GiftAssetCache.requestAsset(timeout, observer, requestType, params, resourceTask, priority);
    }
}
