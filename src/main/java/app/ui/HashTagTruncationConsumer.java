/*
 * Consumer that runs once a hashtag-truncated description layout is ready. Inside a trace section
 * it stores the layout pair on the FeedContentTextLayout and then, if a description view exists,
 * hands that view to the callback.
 */
package app.ui;

import android.text.Layout;
import android.view.View;

import kotlin.Pair;

public final class HashTagTruncationConsumer<T> implements ValueConsumer {
    public final FeedContentTextLayout provider;

    public final Pair<Layout, Layout> layoutPair;

    public final LayoutCallback callback;

    public HashTagTruncationConsumer(FeedContentTextLayout feedContentTextLayout, Pair<? extends Layout, ? extends Layout> pair, LayoutCallback layoutCallback) {
        this.provider = feedContentTextLayout;
        this.layoutPair = (Pair<Layout, Layout>) pair;
        this.callback = layoutCallback;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PhotoFeedPreviewProvider@fdcd.refreshDescLayoutWithHashTagTruncation$3");
        // The pair is stored before onAttach runs, so the callback runs after the new layouts are
        // set.
        this.provider.setDescLayout(this.layoutPair);

        FeedContentTextLayout owner2 = this.provider;
        LayoutCallback provider = this.callback;
        View view = owner2.descView;
        // With no descView, the layouts are still stored but the callback is not called.
        if (view != null) {
            provider.onAttach(view);
        }
        TraceLogger.end("PhotoFeedPreviewProvider@fdcd.refreshDescLayoutWithHashTagTruncation$3");
    }
}
