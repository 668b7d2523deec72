package app.ui;

import android.text.style.ClickableSpan;

/**
 * Clickable span that also handles long clicks.
 */
public abstract class LongClickableSpan extends ClickableSpan {

    /**
     * Performs the long click action associated with this span.
     */
    public abstract void performLongClick();
}
