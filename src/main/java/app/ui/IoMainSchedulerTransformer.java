/*
 * Transformer that makes each of the three source kinds subscribe on the IO scheduler and deliver
 * results on the main thread; all three methods apply the same two steps.
 */
package app.ui;

public final class IoMainSchedulerTransformer<T> implements ResponseTransformer<T> {
    @Override
    public final RxObservableSource<T> applyObservable(RxObservable<T> observable) {
        return observable.subscribeOn(IoSchedulerProvider.io()).observeOn(MainScheduler.mainThread());
    }

    @Override
    public final CallbackSource<T> applyApi(ApiObservable<T> apiObservable) {
        return apiObservable.subscribeOn(IoSchedulerProvider.io()).observeOn(MainScheduler.mainThread());
    }

    @Override
    public final TimerObservableSource<T> applySingle(TimerObservable<T> singleCreate) {
        return singleCreate.subscribeOn(IoSchedulerProvider.io()).observeOn(MainScheduler.mainThread());
    }
}
