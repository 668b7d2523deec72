/*
 * Subscribes to source through an ExecutorObserver bound to the executor from ExecutorHolder11, so
 * downstream delivery moves onto that executor.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class ExecutorObservable implements ChunkObservable<Object> {
    public final ApiResponse3 source;

    public ExecutorObservable(ApiResponse3 source) {
        this.source = source;
    }

    @Override
    public void subscribe(ChunkObserver<Object> onSubscribe) {
        ExecutorService executor = ExecutorHolder11.getExecutor();
        source.subscribeObserver(new ExecutorObserver(this, executor, onSubscribe));
    }
}
