/*
 * Wraps a ClickCallbacks as a zero-argument Kotlin function. Each invoke calls onClick on the
 * bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnClickFunction
    extends FunctionReferenceImpl
    implements Function0
{
    public OnClickFunction(ClickCallbacks paramClickCallbacks)
    {
        // The callbacks object becomes the receiver that invoke casts back and calls.
        super(0, paramClickCallbacks, ClickCallbacks.class, "onClick", "onClick()V", 0);
    }

    @Override
    public final Object invoke()
    {
        ((ClickCallbacks)receiver).onClick();

        return Unit.INSTANCE;
    }
}
