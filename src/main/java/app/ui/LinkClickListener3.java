/*
 * Callback receiving a clicked Markwon CustomLinkSpan with its text and URL.
 */
package app.ui;

import io.noties.markwon.core.spans.CustomLinkSpan;

public interface LinkClickListener3 {
    void onLinkClick(CustomLinkSpan span, CharSequence text, CharSequence url);
}
