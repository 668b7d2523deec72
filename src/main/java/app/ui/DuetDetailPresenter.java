/*
 * Presenter that binds a DuetDetailRequest to itself when it is built and forwards that request's
 * outcome to the attached view. On success it hands the request's data to onDetailLoaded; on
 * failure it passes the exception to onDetailFailed.
 */
package app.ui;

import com.ss.android.ugc.aweme.duet.model.DuetDetailModel;

public final class DuetDetailPresenter extends BasePresenter4<BaseModel<DuetDetailModel>, DuetDetailView> {

    public DuetDetailPresenter() {
        bindModel(new DuetDetailRequest(this));
    }

    @Override
    public final void onSuccess() {
        // Nothing happens when no view is attached or no model is bound.
        SearchListenerM listener = view;
        if (listener != null) {
            BaseModel<DuetDetailModel> request = model;
            if (request != null) {
                DuetDetailView detailView = (DuetDetailView) listener;
                detailView.onDetailLoaded(request.getData());
            }
        }

    }

    @Override
    public final void onFailed(Exception exception) {
        SearchListenerM listener = view;
        if (listener != null) {
            ((DuetDetailView) listener).onDetailFailed(exception);
        }

    }
}
