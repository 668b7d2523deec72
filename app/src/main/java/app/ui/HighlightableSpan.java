/*
 * Abstract clickable span carrying a public, mutable pressed flag for highlighting.
 */
package app.ui;

import android.text.style.ClickableSpan;

public abstract class HighlightableSpan extends ClickableSpan {
    public boolean pressed;
}
