/*
 * Fetches the page and time-logger view models, scoped to the post-mode root fragment enclosing a
 * view when one is found, otherwise to the host activity, so views under one root share instances.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel;
import com.ss.android.ugc.aweme.viewmodel.PostModeTimeLoggerViewModel;

public final class PostModeViewModels {
    public static final int DEFAULT_VALUE = 0;

    public static PostModePageViewModel getPageViewModel(View view, HostActivity activity) {
        ViewModelProvider provider;
        // A null view, or no enclosing root fragment, falls back to activity scope, where views
        // outside any root fragment share one instance.
        if (view != null) {
            PostModeDetailContract.helper.getClass();
            PostModeDetailRootFragment postModeRootFragment = PostModeFragmentFinder.findPostModeRootFragment(view);
            if (postModeRootFragment != null) {
                provider = ViewModelProviders.of(postModeRootFragment);
                if (provider == null) {
                    provider = ViewModelProviders.of(activity);
                }
            } else {
                provider = ViewModelProviders.of(activity);
            }
        } else {
            provider = ViewModelProviders.of(activity);
        }
        // The fixed key selects the instance within the chosen provider; the same key from the
        // same root fragment returns the same view model.
        return (PostModePageViewModel) provider.get("POST_MODE_PAGE", PostModePageViewModel.class);
    }

    public static PostModeTimeLoggerViewModel getTimeLoggerViewModel(View view, HostActivity activity) {
        ViewModelProvider provider;
        if (view != null) {
            PostModeDetailContract.helper.getClass();
            PostModeDetailRootFragment postModeRootFragment = PostModeFragmentFinder.findPostModeRootFragment(view);
            if (postModeRootFragment != null) {
                provider = ViewModelProviders.of(postModeRootFragment);
                if (provider == null) {
                    provider = ViewModelProviders.of(activity);
                }
            } else {
                provider = ViewModelProviders.of(activity);
            }
        } else {
            provider = ViewModelProviders.of(activity);
        }
        // Same scoping as the page view model but under its own key, so the two view models never
        // collide in one provider.
        return (PostModeTimeLoggerViewModel) provider.get("POST_MODE_TIME_LOGGER", PostModeTimeLoggerViewModel.class);
    }
}
