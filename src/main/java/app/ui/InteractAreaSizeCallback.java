/*
 * Forwards a component's view lifecycle callbacks to the size cache executor. Attach, detach and
 * layout each queue a LayoutReportRunnable carrying the same component, group and tag. The three
 * runnables differ only in the trailing code: 8, 7 or 9.
 */
package app.ui;

import app.lambda.LayoutReportRunnable;

import android.view.ViewGroup;

import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobComponent;

public final class InteractAreaSizeCallback implements LayoutListener3 {
    public final InteractAreaSizeMobComponent component;
    public final String tag;

    public InteractAreaSizeCallback(InteractAreaSizeMobComponent component, String tag) {
        super();
        this.component = component;
        this.tag = tag;
    }

    @Override
    public final void onAttachView(ViewGroup group) {
        // The runnable runs on the shared executor rather than inside this callback, and the group
        // is passed along as given.
        ComponentSizeCache.execute(new LayoutReportRunnable(this.component, group, this.tag, 8));
    }

    @Override
    public final void onDetachView(ViewGroup group) {
        ComponentSizeCache.execute(new LayoutReportRunnable(this.component, group, this.tag, 7));
    }

    @Override
    public final void onViewLaidOut(ViewGroup group) {
        ComponentSizeCache.execute(new LayoutReportRunnable(this.component, group, this.tag, 9));
    }
}
