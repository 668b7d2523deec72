/*
 * Layout callback that only stores each new layout on the host. It makes no checks and updates no
 * views.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class LayoutHostUpdater implements LayoutCallback6 {
    public final LayoutHost host;

    public LayoutHostUpdater(LayoutHost host) {
        this.host = host;
    }

    @Override
    public void onLayoutChanged(Layout layout) {
        host.layout = layout;
    }
}
