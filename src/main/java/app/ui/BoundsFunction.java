/*
 * Adapts a five-argument callback into a call to ConstrainedFrameLayout.superLayout for the held
 * sheet, unboxing the changed flag and the four edge coordinates first.
 */
package app.ui;

import kotlin.Unit;

public final class BoundsFunction extends LambdaBase implements FiveArgCallback {
    public final ConstrainedFrameLayout sheet;

    public BoundsFunction(ConstrainedFrameLayout sheet) {
        // Passes 5, matching the five parameters that invoke accepts.
        super(5);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // Each cast throws ClassCastException if a caller passes an argument of another type.
        boolean changed = (Boolean) p1;
        int left = ((Number) p2).intValue();
        int top = ((Number) p3).intValue();
        int right = ((Number) p4).intValue();
        int bottom = ((Number) p5).intValue();
        ConstrainedFrameLayout.superLayout(sheet, changed, left, top, right, bottom);
        return Unit.INSTANCE;
    }
}
