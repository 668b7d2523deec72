/*
 * Deferred action that shows a guide on a detail panel for that panel's current aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;

public final class DetailPanelShowAction implements Callable0 {
    public final DetailFragmentPanel panel;

    public DetailPanelShowAction(DetailFragmentPanel detailFragmentPanel) {
        this.panel = detailFragmentPanel;
    }

    @Override
    public final void call() {
        DetailFragmentPanel panel = this.panel;
        // Reads the activity and current aweme when the action runs, not at construction, so the
        // guide targets whatever is current at that moment.
        panel.showGuide(panel.activity, panel.getCurrentAweme(), 0, 1200);
    }
}
