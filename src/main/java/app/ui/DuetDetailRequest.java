/*
 * Sends a duet detail request. Once the base class accepts the call, it runs a DuetDetailTask
 * through the main thread executor with the model's handler.
 */
package app.ui;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.duet.model.DuetDetailModel;

public final class DuetDetailRequest extends BaseModel<DuetDetailModel> {
    public final DuetDetailPresenter presenter;

    public DuetDetailRequest(DuetDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final boolean sendRequest(Object... params) {
        // The whole argument array is handed on as a single element.
        if (!super.sendRequest(new Object[]{params})) {
            return false;
        } else {
            WeakHandler handler = mHandler;
            // The item id is the first argument and must be a String; with no arguments this index
            // throws.
            String originItemId = (String) params[0];
            // When offline no task is scheduled, but true is still returned.
            if (!FollowStateChecker.isOffline()) {
                MainThreadExecutor5.getInstance().execute(handler, new DuetDetailTask<>(originItemId), 0);
            }

            return true;
        }
    }

    @Override
    public final boolean checkParams(Object... params) {
        return true;
    }
}
