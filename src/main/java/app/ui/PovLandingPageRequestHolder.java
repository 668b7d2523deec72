/*
 * Holds a request view model as its callback, so results delivered through callback reach that
 * view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.request.ladingpage.PovLandingPageRequestViewModel;

public final class PovLandingPageRequestHolder {
    public final PovLandingPageCallback callback;

    public PovLandingPageRequestHolder(PovLandingPageRequestViewModel viewModel) {
        this.callback = viewModel;
    }
}
