/*
 * Adapts an RxObserver to optional callbacks while keeping its subscription registered in a
 * DisposableBag. onSubscribe records the Disposable and adds it to the bag before calling the
 * subscribe callback; onComplete and onError run their callback first and then remove that same
 * Disposable from the bag, so a terminal event releases it. Any callback or the bag may be null
 * and is then skipped.
 */
package app.ui;

public final class CallbackSubscriber implements RxObserver<Object> {

    public final Consumer2<? super Disposable> onSubscribeConsumer;
    public final Consumer2<Object> onNextConsumer;
    public final Consumer2<? super Throwable> onErrorConsumer;
    public final Task5 onCompleteTask;
    public final DisposableBag disposables;
    /**
     * Set by onSubscribe; while it is still null, terminal events remove nothing from the bag.
     */
    public Disposable subscription;

    public CallbackSubscriber(DisposableBag bag,
                                Consumer2<? super Disposable> onSubscribe,
                                Consumer2<? super Throwable> onError,
                                Task5 onComplete,
                                Consumer2<Object> onNext) {
        this.disposables = bag;
        this.onSubscribeConsumer = onSubscribe;
        this.onErrorConsumer = onError;
        this.onCompleteTask = onComplete;
        this.onNextConsumer = onNext;
    }

    @Override
    public final void onComplete() {
        Task5 task = this.onCompleteTask;
        if (task != null) {
            task.run();
        }
        if (this.subscription != null && this.disposables != null) {
            this.disposables.remove(this.subscription);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Consumer2<? super Throwable> consumer = this.onErrorConsumer;
        if (consumer != null) {
            consumer.accept(throwable);
        }
        if (this.subscription != null && this.disposables != null) {
            this.disposables.remove(this.subscription);
        }
    }

    @Override
    public final void onNext(Object o) {
        Consumer2<Object> consumer = this.onNextConsumer;
        if (consumer != null) {
            consumer.accept(o);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Stored before the bag add so that onComplete and onError can later remove exactly this
        // Disposable.
        this.subscription = disposable;
        if (this.disposables != null) {
            this.disposables.add(disposable);
        }
        Consumer2<? super Disposable> consumer = this.onSubscribeConsumer;
        if (consumer != null) {
            consumer.accept(disposable);
        }
    }
}
