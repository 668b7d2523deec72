/*
 * Deferred call that asks the detail panel to create its view holder if needed and show the
 * fragment for the stored item, between trace markers. Throwables are rethrown unless
 * ExceptionFilter suppresses them.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DetailWindowShowTask implements Runnable {
    public final Aweme aweme;
    public final boolean animate;
    public final String enterFrom;
    public final String enterMethod;
    public final DetailFragmentPanel panel;
    public final String pageType;
    public final int position;

    /**
     * Note the argument order: enter method is third, page type fifth and enter from sixth, and
     * each is stored under its own field.
     */
    public DetailWindowShowTask(DetailFragmentPanel detailFragmentPanel, Aweme aweme, String str, int i, String str2, String str3, boolean z) {
        this.panel = detailFragmentPanel;
        this.aweme = aweme;
        this.enterMethod = str;
        this.position = i;
        this.pageType = str2;
        this.enterFrom = str3;
        this.animate = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("DetailFragmentPanel@5b0b.makeSureViewHolderCreatedAndShowFragment$1");
        try {
            // The position is passed one higher, so a stored position of 4 reaches the panel as 5.
            this.panel.makeSureViewHolderCreatedAndShowFragment(this.aweme, this.enterMethod, this.position + 1, this.pageType, this.enterFrom, this.animate);
        } catch (Throwable th) {
            // A suppressed throwable still reaches the end marker; a rethrown one skips it.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("DetailFragmentPanel@5b0b.makeSureViewHolderCreatedAndShowFragment$1");
    }
}
