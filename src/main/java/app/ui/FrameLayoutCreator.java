/*
 * A one-argument function that reads a CellRequestParams and returns a fresh FrameLayout built on
 * that request's context.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class FrameLayoutCreator extends LambdaBase implements Function1 {
    public FrameLayoutCreator() {
        super(1);
    }
    @Override
    public final Object invoke(Object p1) {
        CellRequestParams receiver = (CellRequestParams) p1;
        return new FrameLayout(receiver.context);
    }
}
