/*
 * Behaves like FrameLayoutCreator: each call casts its argument to CellRequestParams and returns a
 * new FrameLayout that uses its context.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class FrameLayoutFactory2 extends LambdaBase implements Function1 {
    public FrameLayoutFactory2() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        CellRequestParams receiver = (CellRequestParams) p1;
        return new FrameLayout(receiver.context);
    }
}
