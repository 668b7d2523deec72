/*
 * Wraps a ClickCallbacks as a zero-argument Kotlin function. Each invoke calls onAIEntranceClick
 * on the bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnAiEntranceClickFunction
    extends FunctionReferenceImpl
    implements Function0
{
    public OnAiEntranceClickFunction(ClickCallbacks paramClickCallbacks)
    {
        // Arity 0, the owner class, the name and the JVM signature describe the referenced method,
        // and the callbacks object becomes the bound receiver.
        super(0, paramClickCallbacks, ClickCallbacks.class, "onAIEntranceClick", "onAIEntranceClick()V", 0);
    }

    @Override
    public final Object invoke()
    {
        ((ClickCallbacks)receiver).onAIEntranceClick();

        return Unit.INSTANCE;
    }
}
