/*
 * Moves the profile viewer list forward by asking the page source currently held by the fragment's
 * view model to navigate to the next page.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;
import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerFragment;

public final class ProfileViewerPageNextAction implements FeedPrefetchConfig {

    public final ProfileViewerFragment fragment;

    @Override
    public void onPageNext() {
        // Read at call time, so this follows whichever page source is current. A null value fails
        // at the navigate call.
        PowerPageSource pageSource =
                (PowerPageSource) fragment.getViewModel().pageSource.getValue();
        pageSource.getOperator().navigate(LoadType.Next);
    }


    public ProfileViewerPageNextAction(ProfileViewerFragment fragment) {
        this.fragment = fragment;
    }
}
