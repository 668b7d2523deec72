/*
 * Reacts to menu source updates by launching a settings refresh, but only when the boolean flag
 * differs from the last value seen.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.menu.viewmodel.ProfileMenuViewModel;

import X._03Ki;
import X._0RIO;
import X._0nC6;

public final class ProfileMenuSourceListener implements MenuSourceUpdateListener {
    public final ProfileMenuViewModel viewModel;
    /**
     * Starts false, so a first update carrying false launches nothing.
     */
    public boolean lastValue;

    public ProfileMenuSourceListener(final ProfileMenuViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onUpdate(final String first, final String second, final String third, final String fourth, final boolean value) {
        // Repeated identical values are ignored; only a change starts a refresh.
        if (value == lastValue) return;
        lastValue = value;
        _0nC6.LIZLLL(_03Ki.LIZ(_0RIO.LIZ), null, null, new ProfileMenuSettingsUpdate(viewModel, null), 3);
    }
}
