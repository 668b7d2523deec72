/*
 * A TuxButton whose press-state changes stop reaching its superclass once setNeedCustomColor(true)
 * has been called.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class PressColorView extends TuxButton {
    public boolean needCustomColor;

    public PressColorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    @Override
    public void setPressed(boolean pressed) {
        if (!this.needCustomColor) {
            super.setPressed(pressed);
        }
    }

    public final void setNeedCustomColor(boolean needCustomColor) {
        this.needCustomColor = needCustomColor;
    }

    public PressColorView(Context context, AttributeSet attributeSet, int i) {
        // Flag value 2 in i drops the attribute set; the two-argument constructor passes 4, so its
        // attribute set is kept.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
    }
}
