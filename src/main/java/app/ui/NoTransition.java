/*
 * Transition module that returns zero resource ids for both enter and exit animations and has
 * nothing to release.
 */
package app.ui;

public final class NoTransition implements BridgeModule {
    @Override
    public final AnimRes getEnterAnimation() {
        return new AnimRes(0, 0);
    }

    @Override
    public final AnimRes getExitAnimation() {
        return new AnimRes(0, 0);
    }

    @Override
    public final void release() {
    }
}
