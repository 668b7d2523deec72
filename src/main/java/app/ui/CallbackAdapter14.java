/*
 * Connects pay action events to a BaseSubscriptionPresenter: an error becomes onFail with an empty
 * second string and a true flag, and plain actions are ignored.
 */
package app.ui;

public final class CallbackAdapter14 implements PayActionListener {
    public final BaseSubscriptionPresenter presenter;

    public CallbackAdapter14(BaseSubscriptionPresenter baseSubscriptionPresenter) {
        this.presenter = baseSubscriptionPresenter;
    }

    @Override
    public final void onError(String error) {
        this.presenter.onFail(error, "", true);
    }

    @Override
    public final void onAction() {
    }
}
