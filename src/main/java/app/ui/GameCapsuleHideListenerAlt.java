/*
 * On a true result, closes the bound MinisFragment with the CAPSULE state only when its current
 * meta response says the mini is a game. A missing view model, live data, response, data or
 * minisType stops the check without exiting. For a false result or a non-game type, nothing
 * happens.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

public final class GameCapsuleHideListenerAlt implements GuidanceCallback3 {
    public final MinisFragment fragment;

    public GameCapsuleHideListenerAlt(MinisFragment minisFragment) {
        this.fragment = minisFragment;
    }

    @Override
    public final void onResult(boolean z) {
        MinisMetaResp minisMetaResp;
        Integer num;
        if (z) {
            MinisViewModel minisViewModel = this.fragment.viewModel;
            if (minisViewModel != null) {
                LiveData liveData = minisViewModel.metaLiveData;
                if (liveData != null) {
                    NetworkResponse value = (NetworkResponse) liveData.getValue();
                    // The type is compared by ordinal, so this depends on MinisType keeping
                    // MINIS_TYPE_GAME at the same position as the stored value.
                    if (value != null && (minisMetaResp = (MinisMetaResp) value.data) != null && (num = minisMetaResp.minisType) != null && num.intValue() == MinisType.MINIS_TYPE_GAME.ordinal()) {
                        this.fragment.exitPage(FragmentState4.CAPSULE, false);
                    }
                }
            }
        }
    }
}
