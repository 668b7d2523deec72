/*
 * Hides the nav assembly's alert badge when an animation ends, but only if the shared
 * BooleanHolder's element is true at that moment; update frames are ignored.
 */
package app.ui;

import com.bytedance.tux.badge.TuxAlertBadgeLayout;
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsNavAssem;

public final class BadgeHideObserver implements ValueAnimatorListener {
    public final PoiReviewsNavAssem assembly;
    public final BooleanHolder flag;

    @Override
    public final void onAnimationUpdate(AnimatedFraction value) {
    }

    @Override
    public final void onAnimationEnd(AnimatedFraction value) {
        // The flag is read when the animation ends, not at construction, so whoever shares the
        // holder can change the outcome while the animation runs.
        if (this.flag.element) {
            TuxAlertBadgeLayout badgeLayout = this.assembly.badgeLayout;
            // When the assembly has no badge layout, the end event does nothing.
            if (badgeLayout != null) {
                badgeLayout.hideBadge();
            }
        }
    }

    public BadgeHideObserver(BooleanHolder flag, PoiReviewsNavAssem assem) {
        this.flag = flag;
        this.assembly = assem;
    }
}
