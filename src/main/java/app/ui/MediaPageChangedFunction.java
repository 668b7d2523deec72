/*
 * Wraps AutoPickLoadingComponent.onMediaPageChanged as a one-argument Kotlin function that unboxes
 * the page index before calling the handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaPageChangedFunction extends FunctionReferenceBase implements Function1 {
    public MediaPageChangedFunction(AutoPickLoadingComponent component) {
        super(1, component, AutoPickLoadingComponent.class, "onMediaPageChanged", "onMediaPageChanged(I)V", 0);
    }

    @Override
    public final Object invoke(Object page) {
        // The argument may be any Number, and intValue truncates, so a Long 2 and a Double 2.9
        // both give page 2.
        int pageIndex = ((Number)page).intValue();
        ((AutoPickLoadingComponent)super.receiver).onMediaPageChanged(pageIndex);
        return Unit.INSTANCE;
    }
}
