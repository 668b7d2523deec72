/*
 * Supplies enter and exit animation resource pairs for the bottom entrance assembly, choosing
 * mirrored resources when the assembly's context is right-to-left. Direction is read on every
 * call, and release has nothing to free.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsBottomEntranceAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomEntranceTransitions implements AnimationProvider {
    public final PoiReviewsBottomEntranceAssem assembly;

    @Override
    public final AnimationPair getEnterAnimation() {
        // Enter uses g8 left-to-right and g7 right-to-left, with ef as the second animation in
        // both cases.
        return !RtlUtils.isRtl(this.assembly.getContext()) ? new AnimationPair(R.anim.g8, R.anim.ef) : new AnimationPair(R.anim.g7, R.anim.ef);
    }

    @Override
    public final AnimationPair getExitAnimation() {
        // Exit passes 0 as the first animation and g_ or g9 by direction.
        return !RtlUtils.isRtl(this.assembly.getContext()) ? new AnimationPair(0, R.anim.g_) : new AnimationPair(0, R.anim.g9);
    }

    @Override
    public final void release() {
    }

    public BottomEntranceTransitions(PoiReviewsBottomEntranceAssem assem) {
        this.assembly = assem;
    }
}
