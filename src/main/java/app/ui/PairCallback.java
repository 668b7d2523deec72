/*
 * Presenter callback that shows the error on failure and, on success, a Pair of 0 and the model's
 * value; both do nothing when no view is attached.
 */
package app.ui;

import kotlin.Pair;

public final class PairCallback extends BasePresenter4<PairModel2, PairView> {
    @Override
    public final void onFailed(Exception e) {
        PairView view = this.view;
        if (view != null) {
            view.showError(e);
        }
    }

    @Override
    public final void onSuccess() {
        PairView view = this.view;
        if (view == null) {
            return;
        }

        view.showResult(new Pair<>(0, ((PairModel2) this.model).value));
    }
}
