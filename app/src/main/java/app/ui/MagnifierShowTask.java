/*
 * A zero-argument callback that shows the holder's magnifier at a point given in screen
 * coordinates. It first converts that point into coordinates relative to the anchor view.
 */
package app.ui;

import android.view.View;
import android.widget.Magnifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MagnifierShowTask extends Lambda implements Function0 {
    public final MagnifierHolder owner;
    /**
     * x and y are screen coordinates, not view-local ones.
     */
    public final int x;
    public final int y;

    public MagnifierShowTask(MagnifierHolder magnifierHolder, int x, int y) {
        super(0);
        this.owner = magnifierHolder;
        this.x = x;
        this.y = y;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        MagnifierHolder magnifierHolder = this.owner;
        View view = magnifierHolder.getAnchorView();
        // Nothing is shown if there is no anchor view or no magnifier yet.
        if (view != null) {
            int i = this.x;
            int i2 = this.y;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Magnifier magnifier = magnifierHolder.getMagnifier();
            if (magnifier != null) {
                // Subtracts the view's on-screen origin. For example, a touch at x=500 over a view
                // whose left edge is at screen x=200 shows the magnifier at view x=300.
                magnifier.show(((float) i) - ((float) location[0]), ((float) i2) - ((float) location[1]));
            }
        }
        return Unit.INSTANCE;
    }
}
