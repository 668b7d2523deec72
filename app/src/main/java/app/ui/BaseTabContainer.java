/*
 * Abstract LinearLayout base whose only constructor passes context, attributes and default style
 * straight to the superclass.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseTabContainer extends LinearLayout {
    public BaseTabContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
