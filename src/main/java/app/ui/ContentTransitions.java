/*
 * Supplies enter and exit animation pairs for the content assembly, picking mirrored resources
 * when its context is right-to-left. Direction is checked on each call, and release holds nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class ContentTransitions implements AnimationProvider {
    public final PoiReviewsContentAssem assembly;

    @Override
    public final AnimationPair getEnterAnimation() {
        // Enter pairs g8, or g7 when right-to-left, with ef.
        return !RtlUtils.isRtl(this.assembly.getContext()) ? new AnimationPair(R.anim.g8, R.anim.ef) : new AnimationPair(R.anim.g7, R.anim.ef);
    }

    @Override
    public final AnimationPair getExitAnimation() {
        // Exit pairs 0 with g_, or g9 when right-to-left.
        return !RtlUtils.isRtl(this.assembly.getContext()) ? new AnimationPair(0, R.anim.g_) : new AnimationPair(0, R.anim.g9);
    }

    @Override
    public final void release() {
    }

    public ContentTransitions(PoiReviewsContentAssem assem) {
        this.assembly = assem;
    }
}
