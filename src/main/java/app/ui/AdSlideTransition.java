/*
 * Animation provider whose enter pairs R.anim.b0 with 0 and whose exit pairs 0 with R.anim.az;
 * release is empty because nothing is held.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Enter and exit animations.
 */
public final class AdSlideTransition implements AnimationProvider {
    @Override
    public final void release() {
    }

    @Override
    public final AnimRes getEnterAnimation() {
        return new AnimRes(R.anim.b0, 0);
    }

    @Override
    public final AnimRes getExitAnimation() {
        return new AnimRes(0, R.anim.az);
    }
}
