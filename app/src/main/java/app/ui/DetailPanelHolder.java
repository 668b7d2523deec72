/*
 * Wraps a DetailFragmentPanel as a PanelHolder2 so DetailPanelShareAction can reach it.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;

public final class DetailPanelHolder implements PanelHolder2 {
    public final DetailFragmentPanel panel;

    public DetailPanelHolder(DetailFragmentPanel d) {
        panel = d;
    }
}
