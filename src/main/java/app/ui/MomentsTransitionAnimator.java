/*
 * Supplies enter and exit animation pairs for a moments screen and mirrors them for right-to-left
 * layouts; release does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsMainElementsAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class MomentsTransitionAnimator implements BridgeModule {
    public final MyMomentsMainElementsAssem assem;

    @Override
    public final AnimRes getEnterAnimation() {
        // Direction is read from the root view's context on every call, so a direction change is
        // seen on the next transition; only the first enter resource differs, g8 against g7.
        if (!RtlUtils6.isRtl(this.assem.getRootView().getContext())) {
            return new AnimRes(R.anim.g8, R.anim.ef);
        }
        return new AnimRes(R.anim.g7, R.anim.ef);
    }

    @Override
    public final AnimRes getExitAnimation() {
        // Exit never animates the first slot; the second slot is g_ for left-to-right and g9 for
        // right-to-left.
        if (!RtlUtils6.isRtl(this.assem.getRootView().getContext())) {
            return new AnimRes(0, R.anim.g_);
        }
        return new AnimRes(0, R.anim.g9);
    }

    @Override
    public final void release() {
    }

    public MomentsTransitionAnimator(MyMomentsMainElementsAssem myMomentsMainElementsAssem) {
        this.assem = myMomentsMainElementsAssem;
    }
}
