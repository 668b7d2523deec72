/*
 * SpannableStringBuilder subclass that only passes the initial text to the parent constructor.
 */
package app.ui;

import android.text.SpannableStringBuilder;

public final class SpannableBuilder extends SpannableStringBuilder {
    public SpannableBuilder(CharSequence text) {
        super(text);
    }
}
