/*
 * Returns the fragment-scoped refresh-prediction view model. Returns null when the fragment is
 * null, ExperimentFlagE is off or the fragment has no activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM;

public final class PredictMobViewModelProvider {
    public static SearchRefreshPredictMobCanShowVM getPredictMobViewModel(Fragment fragment) {
        if (fragment == null || !ExperimentFlagE.isEnabled() || fragment.getActivity() == null) {
            return null;
        }
        ViewModelProvider vmProvider = new ViewModelProvider(fragment);
        return vmProvider.get(SearchRefreshPredictMobCanShowVM.class);
    }
}
