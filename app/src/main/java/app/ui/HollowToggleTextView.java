/*
 * Draws its text either normally or with a CLEAR transfer mode, chosen by the enableHollow flag;
 * unlike the layered variants, no offscreen layer is saved here.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;

public final class HollowToggleTextView extends TuxTextView {
    public boolean enableHollow;
    public final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    public HollowToggleTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.enableHollow) {
            getPaint().setXfermode(this.clearMode);
            super.onDraw(canvas);
            return;
        }
        // Resets the mode so an earlier hollow draw does not leave the text paint clearing.
        getPaint().setXfermode(null);
        super.onDraw(canvas);
    }

    public final boolean getEnableHollow() {
        return this.enableHollow;
    }

    public final void setEnableHollow(boolean enable) {
        this.enableHollow = enable;
        // Redraws so the new mode shows at once.
        invalidate();
    }
}
