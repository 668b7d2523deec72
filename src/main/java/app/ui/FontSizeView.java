/*
 * Abstract text view whose subclasses own the default and edit font sizes and a font type
 * listener; setFontSize routes each size change into applyFontSize.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public abstract class FontSizeView extends AppTextView {

    public abstract void applyFontSize(int fontSize);

    public abstract int getDefaultTextSize();

    public abstract int getEditFontSize();

    public abstract void setDefaultTextSize(int defaultTextSize);

    public abstract void setEditFontSize(int editFontSize);

    public abstract void setFontTypeChangedListener(StartStopListener2 listener);

    public FontSizeView(Context context, AttributeSet attrs) {
        // The default style attribute passed to the parent is always 0.
        super(context, attrs, 0);
    }

    public final void setFontSize(int i) {
        getLineSpacingExtra();
        getDefaultTextSize();
        applyFontSize(i);
    }
}
