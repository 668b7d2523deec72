/*
 * Forwards lifecycle enter and exit to the owning MonitorHost. Each one posts a
 * MonitorActionRunnable to the host's handler, with action code 80 for enter and 81 for exit.
 */
package app.ui;

import Y.MonitorActionRunnable;

public final class LifecycleMonitorListener implements LifecycleListener {
    public final MonitorHost owner;

    public LifecycleMonitorListener(MonitorHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onEnter() {
        MonitorHost host = owner;
        SystemApiProxy.postToHandler(host.handler, new MonitorActionRunnable(host, 80));
    }

    @Override
    public final void onExit() {
        MonitorHost host = owner;
        SystemApiProxy.postToHandler(host.handler, new MonitorActionRunnable(host, 81));
    }
}
