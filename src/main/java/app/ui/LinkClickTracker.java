/*
 * Link click listener that marks its card view as click-disabled, then forwards the click
 * unchanged to an optional delegate.
 */
package app.ui;

import android.view.View;

public final class LinkClickTracker implements LinkClickListener2 {

    public final MessageCardView tracker;
    public final LinkClickListener2 delegate;

    public LinkClickTracker(MessageCardView tracker, LinkClickListener2 delegate) {
        this.tracker = tracker;
        this.delegate = delegate;
    }

    @Override
    public void onClick(RichTextHost host, View view, NoCopyKeyValueSpan span) {
        // Set first, so it holds even when delegate is null.
        tracker.clickDisabled = true;
        LinkClickListener2 listener = delegate;
        if (listener != null) listener.onClick(host, view, span);
    }
}
