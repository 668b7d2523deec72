/*
 * A factory reports through supportsType whether it handles a span data type, then builds a
 * MarkdownSpanMeasurer for that span inside a FrameLayout.
 */
package app.ui;

import android.text.Spanned;
import android.widget.FrameLayout;

public interface MarkdownRendererFactory {
    boolean supportsType(String dataType);

    MarkdownSpanMeasurer createMeasurer(FrameLayout container, Spanned spanned, MarkdownSpanRenderable markdownSpanRenderable);
}
