/*
 * Clickable span base class that adds a public priority value, which defaults to 100.
 */
package app.ui;

import android.text.style.ClickableSpan;

public abstract class BaseClickableSpan2 extends ClickableSpan {
    public int priority = 100;
}
