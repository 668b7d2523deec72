package app.ui;

/**
 * Hands out a subject as a plain observable: observers subscribe through it, while only the
 * subject's owner can feed values in.
 */
public final class ObservableWrapper4<T> extends Observable<T> {
    public final ObservableSource3<T> source;

    public ObservableWrapper4(ObservableSource3<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(RxObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
