/*
 * Forwards a ResponseCallback2 response to its presenter's onSuccess; completion needs no action
 * and is ignored.
 */
package app.ui;

public final class OrderRepository implements ResponseCallback2 {
    public final BaseSubscriptionPresenter presenter;

    public OrderRepository(BaseSubscriptionPresenter baseSubscriptionPresenter) {
        this.presenter = baseSubscriptionPresenter;
    }

    @Override
    public final void onResponse(Object result) {
        this.presenter.onSuccess(result);
    }

    @Override
    public final void onComplete() {
    }
}
