/*
 * Deferred call that asks the detail panel to create its view holder if needed and show the like
 * fragment for the stored item, between trace markers. Throwables are swallowed when
 * ExceptionFilter says so and rethrown otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DetailLikeShowTask implements Runnable {
    public final Aweme aweme;
    public final String enterFrom;
    public final DetailFragmentPanel fragmentPanel;
    public final int index;
    public final int position;

    public DetailLikeShowTask(DetailFragmentPanel detailFragmentPanel, Aweme aweme, String str, int i, int i2) {
        this.fragmentPanel = detailFragmentPanel;
        this.aweme = aweme;
        this.enterFrom = str;
        this.position = i;
        this.index = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("DetailFragmentPanel@5b0b.makeSureViewHolderCreatedAndShowLikeFragment$1");
        try {
            DetailFragmentPanel detailFragmentPanel = this.fragmentPanel;
            int i = this.position;
            // The index is passed one higher, so a stored index of 0 reaches the panel as 1, while
            // the position is passed as is.
            int i2 = this.index + 1;
            Aweme aweme = this.aweme;
            detailFragmentPanel.makeSureViewHolderCreatedAndShowLikeFragment(i, i2, aweme, this.enterFrom);
        } catch (Throwable th) {
            // A suppressed throwable still reaches the end marker; a rethrown one leaves run
            // before it.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("DetailFragmentPanel@5b0b.makeSureViewHolderCreatedAndShowLikeFragment$1");
    }
}
