/*
 * Replacement span base that can report spans of a given type at a point.
 */
package app.ui;

import android.text.style.ReplacementSpan;

public abstract class ClickableReplacementSpan extends ReplacementSpan {
    public InvalidateTask task;

    public abstract <Span> Span[] findSpans(int i, int i2, Class<Span> cls);
}
