/*
 * FrameLayout that keeps a public reference to a LinkTagView and adds no behaviour of its own.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LinkTagContainer extends FrameLayout {
    public LinkTagView linkTagView;

    public LinkTagContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
