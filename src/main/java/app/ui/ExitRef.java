/*
 * Adapts MultiColTemplateUIComponent.exit(String) into a Kotlin Function1 whose invoke casts its
 * argument and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference for the exit(String) callback.
 */
public final class ExitRef extends FunctionReferenceBase implements Function1 {
    public ExitRef(MultiColTemplateUIComponent recv) {
        super(1, recv, MultiColTemplateUIComponent.class, "exit", "exit(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-String argument throws ClassCastException here; null passes through to exit
        // unchanged.
        String tabName = (String) p1;
        ((MultiColTemplateUIComponent)this.receiver).exit(tabName);
        return Unit.INSTANCE;
    }
}
