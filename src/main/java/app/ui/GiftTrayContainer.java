/*
 * Holds the host, anchor, parent view group and tray views that trays obtain through
 * TrayContainerProvider, plus a list of trays. The fields are public and assigned from outside, so
 * each getter returns null until it has been set.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class GiftTrayContainer implements TrayContainerProvider {
    /**
     * Starts empty, and nothing shown here adds to it.
     */
    public final ArrayList<GiftTrayView4> trays = new ArrayList<>();
    public TrayHost host;
    public TrayAnchorProvider anchor;
    public ViewGroup container;
    public GiftTrayViews views;

    @Override // X.TrayContainerProvider
    public final TrayAnchorProvider getAnchor() {
        return this.anchor;
    }

    @Override // X.TrayContainerProvider
    public final ViewGroup getContainer() {
        return this.container;
    }

    @Override // X.TrayContainerProvider
    public final TrayHost getHost() {
        return this.host;
    }

    @Override // X.TrayContainerProvider
    public final GiftTrayViews getViews() {
        return this.views;
    }
}
