/*
 * Wraps one DetailFragmentPanel so it can be passed wherever a PanelMarker4 is expected.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;

public final class DetailFragmentPanelHolder implements PanelMarker4 {
    public final DetailFragmentPanel panel;

    public DetailFragmentPanelHolder(DetailFragmentPanel panel) {
        this.panel = panel;
    }
}
