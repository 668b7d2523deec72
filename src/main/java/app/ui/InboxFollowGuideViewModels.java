/*
 * Returns the activity-scoped InboxFollowGuideViewModel, built on first request by
 * ViewModelFactory13 with argument 1, so both Skylight view holders share one instance.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.homepage.api.data.InboxFollowGuideViewModel;

public final class InboxFollowGuideViewModels {
    public static InboxFollowGuideViewModel getFollowGuideViewModel(final HostActivity hostActivity) {
        return ViewModelProviders.of(hostActivity, new ViewModelFactory13(1)).get(InboxFollowGuideViewModel.class);
    }
}
