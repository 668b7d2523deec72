/*
 * Popup handler in which only the primary button acts, hiding the fragment's content view; the
 * secondary button does nothing.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerFragment;

public final class ProfileViewerPopupAction implements PopupAction {

    public final ProfileViewerFragment fragment;

    @Override
    public void onSecondaryClick() {
    }

    @Override
    public void onPrimaryClick() {
        EmptyStateView4 errorState = this.fragment.getContentView();

        // Nothing is hidden when the fragment returns no content view.
        if (errorState != null) {
            ViewUtils5.setVisibility(errorState, 8);
        }
    }


    public ProfileViewerPopupAction(ProfileViewerFragment fragment) {
        this.fragment = fragment;
    }
}
