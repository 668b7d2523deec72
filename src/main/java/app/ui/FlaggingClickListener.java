/*
 * Click listener that sets the TypewriterView's clickDisabled flag and then forwards the click to
 * an optional delegate. A null delegate means only the flag is set.
 */
package app.ui;

import android.view.View;

public final class FlaggingClickListener implements LinkClickListener2 {
    public final TypewriterView flagOwner;
    public final LinkClickListener2 delegate;

    public FlaggingClickListener(TypewriterView flagOwner, LinkClickListener2 delegate) {
        this.flagOwner = flagOwner;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(RichTextHost richText, View view, NoCopyKeyValueSpan key) {
        // The flag is set first, so it is set even when no delegate exists.
        flagOwner.clickDisabled = true;
        LinkClickListener2 ur = delegate;
        if (ur != null) {
            ur.onClick(richText, view, key);
        }
    }
}
