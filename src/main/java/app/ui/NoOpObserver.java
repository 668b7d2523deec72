/*
 * Observer whose four callbacks are all empty, so values, completion and errors are dropped.
 */
package app.ui;

public final class NoOpObserver implements RxObserver<Object> {
    public NoOpObserver() {
    }

    @Override
    public final void onNext(Object obj) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSubscribe(RxDisposable disposable) {
    }
}
