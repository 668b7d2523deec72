/*
 * Abstract clickable span with a public pressed flag that touch handlers toggle.
 */
package app.ui;

import android.text.style.ClickableSpan;

public abstract class PressableSpan extends ClickableSpan {
    public boolean pressed;
}
