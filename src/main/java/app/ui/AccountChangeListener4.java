/*
 * Resets the streak sticker service after an account result arrives. The handler acts only when z
 * is true and i is 2 or 3, and only while StreakStickerSwitch reports enabled; then it clears the
 * initialized flag, drops the stored job and publishes a fresh StreakStickerData(0), so the next
 * use starts again from an empty state.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountChangeListener4 implements AccountResultListener9 {

    public final IMStreakStickerService viewModel;

    public AccountChangeListener4(IMStreakStickerService viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        if (z) {
            if (i == 2 || i == 3) {
                IMStreakStickerService iMStreakStickerService = this.viewModel;
                // getClass() makes a null viewModel fail here with NullPointerException before any
                // field is changed.
                iMStreakStickerService.getClass();
                if (StreakStickerSwitch.isEnabled()) {
                    iMStreakStickerService.initialized.set(false);
                    iMStreakStickerService.job = null;
                    iMStreakStickerService.state.setValue(new StreakStickerData(0));
                }
            }
        }
    }
}
