/*
 * BridgeModule whose enter and exit animations are both AnimRes(0, 0), a new instance on each
 * call, and whose release does nothing.
 */
package app.ui;

public final class NoopSizeProvider implements BridgeModule {
    @Override
    public AnimRes getEnterAnim() {
        return new AnimRes(0,0);
    }

    @Override
    public AnimRes getExitAnim() {
        return new AnimRes(0,0);
    }




    public NoopSizeProvider() {
    }

    @Override
    public void release() {

    }
}
