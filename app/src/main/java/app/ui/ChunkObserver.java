package app.ui;

/** Told of each chunk of a streamed response in turn, then of its end or its failure. */
public interface ChunkObserver<T> {
    void onNext(T item);

    void onFailed(Throwable error);

    void onComplete();
}
