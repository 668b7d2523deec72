/*
 * StepToggle that shows or hides the AdvertiserFooter in an AdsPreviewFragment's stateManager
 * field, pairing its animation with a visibility change.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.preview.ui.AdsPreviewFragment;

public final class AdsPreviewVisibility implements StepToggle {
    public final AdsPreviewFragment fragment;

    public AdsPreviewVisibility(AdsPreviewFragment adsPreviewFragment) {
        this.fragment = adsPreviewFragment;
    }

    @Override
    public final void show() {
        // The field is re-read and null-checked before each step, so a footer cleared in between
        // is skipped; the animation starts before visibility becomes 0 (View.VISIBLE).
        AdvertiserFooter advertiserFooter = this.fragment.stateManager;
        if (advertiserFooter != null) {
            advertiserFooter.showAnimation();
        }
        AdvertiserFooter advertiserFooter2 = this.fragment.stateManager;
        if (advertiserFooter2 != null) {
            ViewUtils.applyVisibilityTo(advertiserFooter2, 0);
        }
    }

    @Override
    public final void hide() {
        AdvertiserFooter advertiserFooter = this.fragment.stateManager;
        if (advertiserFooter != null) {
            advertiserFooter.hideAnimation();
        }
        AdvertiserFooter advertiserFooter2 = this.fragment.stateManager;
        if (advertiserFooter2 != null) {
            // 8 is View.GONE, so the hidden footer also gives up its layout space.
            ViewUtils.applyVisibilityTo(advertiserFooter2, 8);
        }
    }
}
