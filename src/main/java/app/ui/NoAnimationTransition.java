/*
 * Singleton animation provider: the enter pair is all zeros, the exit pair is zero plus the b1
 * animation resource, and release does nothing.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class NoAnimationTransition implements AnimationProvider {

    public static final NoAnimationTransition INSTANCE = new NoAnimationTransition();

    @Override
    public final AnimRes getEnterAnimation() {
        return new AnimRes(0, 0);
    }

    @Override
    public final AnimRes getExitAnimation() {
        return new AnimRes(0, R.anim.b1);
    }

    @Override
    public final void release() {
    }
}
