/*
 * FrameLayout holding a public reference to a LinkTagItemView; it passes a default style attribute
 * of 0 to its superclass.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class LinkTagItemContainer extends FrameLayout {
    public LinkTagItemView itemView;

    public LinkTagItemContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
