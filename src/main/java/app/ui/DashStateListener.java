/*
 * Pushes every DASH report it receives into the shared holder, so isDashAllowed uses the newest
 * report without querying again.
 */
package app.ui;

/**
 * DASH 状态监听器
 */
public final class DashStateListener implements BiCallback {
    public final DashStateHolder holder;

    public DashStateListener(DashStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStateChanged(Object sender, Object state) {
        ResourceReport dashState = (ResourceReport) state;
        holder.currentDashState = dashState;
    }
}
