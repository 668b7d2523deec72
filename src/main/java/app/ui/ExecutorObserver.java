/*
 * Hands every event to downstream as a task submitted to executor, so delivery happens on executor
 * threads and the call returns before downstream runs.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class ExecutorObserver implements ChunkObserver<Object> {
    public final ExecutorObservable parent;
    public final ChunkObserver downstream;
    public final ExecutorService executor;
    public int index;

    public ExecutorObserver(ExecutorObservable parent, ExecutorService executor, ChunkObserver downstream) {
        this.parent = parent;
        this.executor = executor;
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        executor.submit(() -> downstream.onComplete());
    }

    @Override
    public void onFailed(Throwable throwable) {
        executor.submit(() -> downstream.onFailed(throwable));
    }

    @Override
    public void onNext(Object o) {
        ChunkBuffer buffer = parent.source.getBuffer();
        SearchLoadTiming tuning;
        ChunkBuffer chunk = parent.source.getBuffer();
        int size;
        // Reads the item count while holding the buffer's monitor, then fetches the entry at size
        // - 1 before scheduling delivery.
        synchronized (chunk) {
            size = chunk.items.size();
        }
        tuning = buffer.get(size - 1);
        executor.submit(() -> downstream.onNext(o));
    }

}
