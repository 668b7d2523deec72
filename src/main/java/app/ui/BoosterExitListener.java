/*
 * Resets a refresh-rate booster's divisor to 1 when the lifecycle exits and does nothing on enter.
 */
package app.ui;

public final class BoosterExitListener implements LifecycleListener3 {
    public final RefreshRateBooster booster;

    public BoosterExitListener(RefreshRateBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onEnter() {}

    @Override
    public void onExit() {
        booster.resetFpsDivisor();
    }
}
