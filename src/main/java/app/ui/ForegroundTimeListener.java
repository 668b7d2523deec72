/*
 * Accumulates foreground time into CpuTimeState. Any non-zero state starts a timer, and state 0
 * adds the elapsed time to the total and clears the start.
 */
package app.ui;

public final class ForegroundTimeListener implements ForegroundListener {
    public static final ForegroundTimeListener INSTANCE = new ForegroundTimeListener();

    @Override
    public final void onStateChanged(int state) {
        if (state != 0) {
            CpuTimeState.startMonitorTime = System.currentTimeMillis();
            return;
        }

        // A start of zero means no timer is running, so repeated 0 states add nothing.
        if (CpuTimeState.startMonitorTime <= 0L) {
            return;
        }

        // For example, a start at 1000 and a current time of 4000 add 3000 to the total.
        CpuTimeState.totalMonitorTime += System.currentTimeMillis() - CpuTimeState.startMonitorTime;
        CpuTimeState.startMonitorTime = 0L;
    }
}
