/*
 * Bridges a Drawable's callbacks to a CellStyle3 painter and a shared Handler. Invalidation bumps
 * the painter's counter and refreshes its size state, while scheduling requests go to the Handler
 * held by DrawablePainters.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallback4 implements Drawable.Callback {
    public final CellStyle3 painter$1;

    public DrawableCallback4(CellStyle3 painter) {
        super();
        this.painter$1 = painter;
    }

    @Override  // android.graphics.drawable.Drawable$Callback
    public void invalidateDrawable(Drawable who) {
        ((ProgressCounter)this.painter$1.player).setCount(((ProgressCounter)this.painter$1.player).getCount() + 1);
        ((StateCell)this.painter$1.sizeState$delegate).setValue(new Constraints2(DrawablePainters.intrinsicSize(this.painter$1.drawable)));
    }

    @Override  // android.graphics.drawable.Drawable$Callback
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        ViewUtils5.postDelayed(when, (Handler) DrawablePainters.handler$delegate.getValue(), what);
    }

    @Override  // android.graphics.drawable.Drawable$Callback
    public void unscheduleDrawable(Drawable who, Runnable what) {
        ((Handler) DrawablePainters.handler$delegate.getValue()).removeCallbacks(what);
    }
}
