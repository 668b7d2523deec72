/*
 * Animation provider set on the dislike popup: enter pairs R.anim.jd with 0, exit pairs 0 with
 * R.anim.jc, and release is empty.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AdBottomTransition implements AnimationProvider {

    @Override
    public final void release() {
    }

    @Override
    public final AnimRes getEnterAnimation() {
        return new AnimRes(R.anim.jd, 0);
    }

    @Override
    public final AnimRes getExitAnimation() {
        return new AnimRes(0, R.anim.jc);
    }
}
