package app.ui;

import androidx.activity.result.ActivityResult;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftListFragment;

/**
 * Handles an activity result for the cloud draft list: on RESULT_OK (-1) it reloads page 1 through
 * the fragment's presenter, skipping this if the presenter is null. Any other result code is
 * ignored, and a non-ActivityResult argument throws ClassCastException.
 */
public final class CameoDraftResultListener<O> implements ResultListener {

    public final CameoCloudDraftListFragment fragment;

    public CameoDraftResultListener(CameoCloudDraftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result.resultCode == -1) {
            BasePresenter presenter = fragment.presenter;
            if (presenter != null) {
                presenter.loadPage(1);
            }
        }
    }
}
