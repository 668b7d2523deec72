/*
 * Supplies the emote performance tracker view model, built by EmotePerformanceViewModelFactory for
 * a given page key. One path resolves the model through a Context; the other scopes it to a
 * fragment under a fixed page key.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel;
import com.bytedance.android.livesdk.ui.BaseFragment;

public final class EmotePerformanceTrackerProvider {
    /**
     * Returns null when the context is null; otherwise the lookup is delegated to ActivityUtils4.
     */
    public static EmotePerformanceTrackerViewModel getTracker(Context context, String pageKey) {
        if (context != null) {
            EmotePerformanceViewModelFactory vmFactory = new EmotePerformanceViewModelFactory(pageKey);
            Class<EmotePerformanceTrackerViewModel> clz = EmotePerformanceTrackerViewModel.class;
            return (EmotePerformanceTrackerViewModel) ActivityUtils4.getViewModelForContext(
                    context,
                    clz,
                    vmFactory,
                    12
            );
        }
        return null;
    }

    public static EmotePerformanceTrackerViewModel getTrackerForFragment(BaseFragment fragment) {
        // A fragment that is not added yields null, which leaves the adapters' lazy tracker null.
        if (!fragment.isAdded()) return null;
        String pageKey = "live_room_sub_perks_guide_page";
        EmotePerformanceViewModelFactory expr = new EmotePerformanceViewModelFactory(pageKey);
        ViewModelProvider vp = ViewModelProviders.of(fragment, (ViewModelProvider.Factory) expr);
        Class<EmotePerformanceTrackerViewModel> clz = EmotePerformanceTrackerViewModel.class;
        // Storing under the page key means repeated calls for the same fragment get the same
        // stored instance from ViewModelProvider.
        return vp.get(pageKey, clz);
    }
}
