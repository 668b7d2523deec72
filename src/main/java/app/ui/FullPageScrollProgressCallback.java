/*
 * Turns scroll progress into a fade fraction for the full-page fragment and updates its fade and
 * icons. It also toggles a light status bar when the fraction crosses 0.9, using the fragment's
 * mixLayoutReady flag so each crossing switches the bar only once.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageFullFragment;

public final class FullPageScrollProgressCallback implements ScrollProgressCallback {
    public final GameMixedDetailPageFullFragment fragment;

    public FullPageScrollProgressCallback(GameMixedDetailPageFullFragment gameMixedDetailPageFullFragment) {
        this.fragment = gameMixedDetailPageFullFragment;
    }

    @Override
    public final void onScrollProgress(int i, int i2) {
        // The fraction is i over i2; for example, 45 of 50 gives 0.9. Float division means an i2
        // of zero yields infinity or NaN rather than throwing.
        float f = (i * 1.0f) / i2;
        this.fragment.setFadeAlpha(f);
        this.fragment.updateIconState();
        if (f >= 0.9f) {
            GameMixedDetailPageFullFragment gameMixedDetailPageFullFragment = this.fragment;
            if (!gameMixedDetailPageFullFragment.mixLayoutReady) {
                gameMixedDetailPageFullFragment.setLightStatusBar(true);
                this.fragment.mixLayoutReady = true;
                // Returning here skips the lower branch, which could not match once f is at least
                // 0.9.
                return;
            }
        }
        if (f < 0.9f) {
            GameMixedDetailPageFullFragment gameMixedDetailPageFullFragment2 = this.fragment;
            if (gameMixedDetailPageFullFragment2.mixLayoutReady) {
                gameMixedDetailPageFullFragment2.setLightStatusBar(false);
                this.fragment.mixLayoutReady = false;
            }
        }
    }
}
