/*
 * Presenter callback that shows loading when a request starts, the error on failure, and the
 * model's data as a Pair on success. Each step does nothing when no view is attached.
 */
package app.ui;

import kotlin.Pair;

public class PairCallbackBase extends BasePresenter4<PairModel, PairView> {
    @Override
    public void onFailed(Exception e) {
        PairView view = this.view;
        if (view != null) {
            view.showError(e);
        }
    }

    @Override
    public final void onRequestStarted() {
        PairView view = this.view;
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onSuccess() {
        PairView view = this.view;
        if (view == null) {
            return;
        }

        BaseModel model = this.model;
        if (model != null) {
            // The result is shown only when both a view and a model exist; the model's data is
            // cast to Pair.
            view.showResult((Pair) model.getData());
        }
    }
}
