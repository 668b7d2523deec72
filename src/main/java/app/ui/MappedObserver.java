/*
 * Sits between a source and a downstream observer. Failures and completion pass straight through,
 * and each item is run through the source's mapper before it is forwarded.
 */
package app.ui;

public final class MappedObserver implements ChunkObserver<Object> {
    public final ChunkObserver downstream;
    public final MappedSource source;

    public MappedObserver(MappedSource mappedSource, ChunkObserver chunkObserver) {
        this.source = mappedSource;
        this.downstream = chunkObserver;
    }

    @Override
    public final void onFailed(Throwable th) {
        this.downstream.onFailed(th);
    }

    @Override
    public final void onNext(Object obj) {
        // The mapper's result, null included, goes downstream unchanged. An exception from the
        // mapper goes back to the caller of onNext.
        this.downstream.onNext(this.source.mapper.apply(obj));
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }
}
