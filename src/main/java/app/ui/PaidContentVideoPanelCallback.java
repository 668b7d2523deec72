/*
 * Clears the panel's isSeriesPlaying flag only when request code 1 comes back with result code 2.
 * Every other pair is ignored, and the data argument is never read.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;

public final class PaidContentVideoPanelCallback implements ResultListener10 {
    public final PaidContentVideoPanel panel;

    public PaidContentVideoPanelCallback(PaidContentVideoPanel panelView) {
        this.panel = panelView;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Object data) {
        if (requestCode == 1 && resultCode == 2) {
            panel.isSeriesPlaying = false;
        }
    }
}
