/*
 * Scalable text view that reports itself as focused at all times, whatever its real focus state.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public class FocusableTextView extends ScalableTextView {

    public FocusableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean isFocused() {
        return true;
    }
}
