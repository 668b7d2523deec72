/*
 * Supplies no show or hide animation, each call returning a new AnimRes(0, 0); release has nothing
 * to free.
 */
package app.ui;

public final class NoAnimation2 implements BridgeModule {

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
