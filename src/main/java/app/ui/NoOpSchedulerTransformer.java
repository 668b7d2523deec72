/*
 * Transformer that returns each of the three source kinds unchanged, so no scheduler is applied
 * and threading stays with the caller.
 */
package app.ui;

public final class NoOpSchedulerTransformer<T> implements ResponseTransformer<T> {
    @Override
    public final RxObservableSource<T> applyObservable(RxObservable<T> observable) {
        return observable;
    }

    public NoOpSchedulerTransformer(String label) {
    }

    @Override
    public final CallbackSource<T> applyApi(ApiObservable<T> apiObservable) {
        return apiObservable;
    }

    @Override
    public final TimerObservableSource<T> applySingle(TimerObservable<T> singleCreate) {
        return singleCreate;
    }
}
