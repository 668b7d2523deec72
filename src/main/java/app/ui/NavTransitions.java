/*
 * Gives the nav assembly its enter and exit animation pairs, swapping to mirrored resources in
 * right-to-left contexts. Each call rereads the direction, and release frees nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsNavAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class NavTransitions implements AnimationProvider {
    public final PoiReviewsNavAssem assembly;

    @Override
    public final AnimationPair getEnterAnimation() {
        // Enter: g8 with ef, or g7 with ef when right-to-left.
        return !RtlUtils.isRtl(this.assembly.getContext()) ? new AnimationPair(R.anim.g8, R.anim.ef) : new AnimationPair(R.anim.g7, R.anim.ef);
    }

    @Override
    public final AnimationPair getExitAnimation() {
        // Exit: 0 with g_, or 0 with g9 when right-to-left.
        return !RtlUtils.isRtl(this.assembly.getContext()) ? new AnimationPair(0, R.anim.g_) : new AnimationPair(0, R.anim.g9);
    }

    @Override
    public final void release() {
    }

    public NavTransitions(PoiReviewsNavAssem assem) {
        this.assembly = assem;
    }
}
