/*
 * Holds a button's text, click listener, style and enabled flag, defaulting to a secondary,
 * enabled button.
 */
package app.ui;

import android.view.View;

public final class ButtonSpec {
    public CharSequence text;
    public View.OnClickListener listener;
    public ButtonStyle9 style = ButtonStyle9.SECONDARY;
    public boolean enabled = true;
}
