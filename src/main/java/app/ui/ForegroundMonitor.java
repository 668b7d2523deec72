/*
 * Tracks whether the app is in the foreground. onForeground and onBackground update the enabled
 * field and push a matching StateFlag through notifyState, and takeSample copies the field into a
 * fresh flag.
 */
package app.ui;

public final class ForegroundMonitor extends BaseMonitor {
    public boolean enabled = true;

    @Override
    public final Object newSample() {
        return new StateFlag();
    }

    @Override
    public final Object takeSample() {
        StateFlag flag = new StateFlag();
        flag.enabled = this.enabled;
        return flag;
    }

    /**
     * Only a flip of enabled counts as a change.
     */
    @Override
    public final boolean isChanged(Object previous, Object current) {
        return ((StateFlag)previous).enabled != ((StateFlag)current).enabled;
    }

    @Override
    public final void onBackground() {
        this.enabled = false;
        // Each notification carries its own new StateFlag object rather than one reused instance.
        StateFlag flag = new StateFlag();
        flag.enabled = false;
        this.notifyState(flag);
    }

    @Override
    public final void onForeground() {
        this.enabled = true;
        StateFlag flag = new StateFlag();
        flag.enabled = true;
        this.notifyState(flag);
    }

    @Override
    public final ResourceKind kind() {
        return ScenarioType.Foreground;
    }
}
