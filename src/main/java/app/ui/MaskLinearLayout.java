/*
 * Linear layout that only carries a MaskLayout reference through a getter and setter. The
 * reference starts null and nothing here reads it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class MaskLinearLayout extends LinearLayout {

    public MaskLayout maskLayout;

    public final MaskLayout getMaskLayout() {
        return this.maskLayout;
    }

    public MaskLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public final void setMaskLayout(MaskLayout maskLayout) {
        this.maskLayout = maskLayout;
    }
}
