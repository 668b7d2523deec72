/*
 * Observer that forwards subscribe, completion and error signals to optional callbacks, and keeps
 * its subscription handle in an optional DisposableBag only while the subscription is active.
 * onSubscribe stores the handle and adds it to the bag before calling the subscribe consumer.
 * onComplete and onError run their own callback first and then remove the stored handle from the
 * bag. Any callback or the bag may be null, and a null one is simply skipped.
 */
package app.ui;

public final class CallbackObserver3 implements Observer4 {
    public final Consumer2<? super Throwable> onErrorConsumer;
    public final Task5 onCompleteAction;
    public final Consumer2<? super SubscriptionHandle> onSubscribeConsumer;
    public final DisposableBag disposableBag;
    /**
     * Set only by onSubscribe; if a terminal signal arrives without a prior subscribe it stays
     * null and nothing is removed from the bag.
     */
    public SubscriptionHandle subscription;

    public CallbackObserver3(DisposableBag disposableBag, Consumer2<? super SubscriptionHandle> onSubscribeConsumer, Task5 onCompleteAction, Consumer2<? super Throwable> onErrorConsumer) {
        this.disposableBag = disposableBag;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public final void onSubscribe(SubscriptionHandle disposable) {
        this.subscription = disposable;
        DisposableBag disposableBag = this.disposableBag;
        if (disposableBag != null) {
            disposableBag.add(disposable);
        }
        Consumer2<? super SubscriptionHandle> consumer2 = this.onSubscribeConsumer;
        if (consumer2 != null) {
            consumer2.accept(disposable);
        }
    }

    @Override
    public final void onComplete() {
        Task5 task5 = this.onCompleteAction;
        if (task5 != null) {
            task5.run();
        }
        SubscriptionHandle disposable = this.subscription;
        if (disposable != null) {
            DisposableBag disposableBag = this.disposableBag;
            if (disposableBag != null) {
                disposableBag.remove(disposable);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        Consumer2<? super Throwable> consumer2 = this.onErrorConsumer;
        if (consumer2 != null) {
            consumer2.accept(th);
        }
        SubscriptionHandle disposable = this.subscription;
        if (disposable != null) {
            DisposableBag disposableBag = this.disposableBag;
            if (disposableBag != null) {
                disposableBag.remove(disposable);
            }
        }
    }
}
