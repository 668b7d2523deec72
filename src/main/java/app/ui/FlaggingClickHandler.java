/*
 * Click listener that sets the MarkdownTextView's clickDisabled flag and then forwards the click
 * to an optional delegate. A null delegate means only the flag is set.
 */
package app.ui;

import android.view.View;

public final class FlaggingClickHandler implements LinkClickListener2 {
    public final MarkdownTextView textView;
    public final LinkClickListener2 delegate;

    public FlaggingClickHandler(MarkdownTextView textView, LinkClickListener2 delegate) {
        this.textView = textView;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(RichTextHost richText, View view, NoCopyKeyValueSpan key) {
        // The flag is set first, so it is set even when no delegate exists.
        textView.clickDisabled = true;
        LinkClickListener2 ur = delegate;
        if (ur != null) {
            ur.onClick(richText, view, key);
        }
    }
}
