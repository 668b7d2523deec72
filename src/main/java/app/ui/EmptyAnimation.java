/*
 * Supplies no show or hide animation: each call returns a fresh AnimRes(0, 0) and release does
 * nothing.
 */
package app.ui;

public final class EmptyAnimation implements BridgeModule {

    @Override
    public final AnimRes getShowAnim() {
        return new AnimRes(0, 0);
    }

    @Override
    public final AnimRes getHideAnim() {
        return new AnimRes(0, 0);
    }

    @Override
    public final void release() {

    }
}
