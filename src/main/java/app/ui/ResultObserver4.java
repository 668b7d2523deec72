/*
 * Receives the outcome of an asynchronous request and routes it, by kind, either to a
 * viewer-wishes screen state (kind 0) or to an optional RequestCallback (kind 1). onSubscribe does
 * nothing for either kind, and no handler reads the success value.
 */
package app.ui;

public class ResultObserver4 implements ResultObserver3 {
    public Object field;
    public final int kind;

    public ResultObserver4(Object obj, int type) {
        this.kind = type;
        this.field = obj;
    }

    /**
     * For kind 0, an error only switches the view to its load-error display; unlike success,
     * nothing is reported to WishesStatsHelper.
     */
    public static final void onWishesError(ResultObserver4 sender1, Throwable it) {
        ((ViewerWishesState) sender1.field).view.showLoadError();
    }

    /**
     * A null callback is allowed; the error is then dropped silently.
     */
    public static final void onCallbackError(ResultObserver4 sender1, Throwable it) {
        RequestCallback callback = (RequestCallback) sender1.field;
        if (callback != null) {
            callback.onFailed(it);
        }
    }

    public static final void onWishesSubscribe(ResultObserver4 sender1, SubscriptionToken token) {
    }

    public static final void onCallbackSubscribe(ResultObserver4 sender1, SubscriptionToken token) {
    }

    /**
     * Loading is hidden before the selections are built and shown. The selection state is then
     * updated through updateSelectionAndNotify$default with the arguments false, false and 6.
     * Finally, the request is reported as successful along with the state's createTime.
     */
    public static final void onWishesSuccess(ResultObserver4 sender1, Object result) {
        ((ViewerWishesState) sender1.field).view.hideLoading();
        ViewerWishesState state = (ViewerWishesState) sender1.field;
        state.view.showSelections(state.buildSelection());
        ViewerWishesState.updateSelectionAndNotify$default((ViewerWishesState) sender1.field, false, false, 6);
        WishesStatsHelper.reportSettingPageRequestResult(((ViewerWishesState) sender1.field).createTime, null, null, true);
    }

    /**
     * The result object is discarded; the callback learns only that the request succeeded.
     */
    public static final void onCallbackSuccess(ResultObserver4 sender1, Object result) {
        RequestCallback callback = (RequestCallback) sender1.field;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (kind) {
            case 0:
                onWishesError((ResultObserver4) this, th);
                return;
            case 1:
                onCallbackError((ResultObserver4) this, th);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubscribe(SubscriptionToken token) {
        switch (kind) {
            case 0:
                onWishesSubscribe((ResultObserver4) this, token);
                return;
            case 1:
                onCallbackSubscribe((ResultObserver4) this, token);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                onWishesSuccess((ResultObserver4) this, obj);
                return;
            case 1:
                onCallbackSuccess((ResultObserver4) this, obj);
                return;
            default:
                return;
        }
    }
}
