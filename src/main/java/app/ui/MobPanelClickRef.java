/*
 * Adapts AlphaVideoComponent.mobAutoPickPanelClick to a one-argument function: the argument is
 * cast to String and passed through, then Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobPanelClickRef extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ((AlphaVideoComponent) receiver).mobAutoPickPanelClick((String) p0);
        return Unit.INSTANCE;
    }

    public MobPanelClickRef(AlphaVideoComponent receiver) {
        super(1, receiver, AlphaVideoComponent.class, "mobAutoPickPanelClick", "mobAutoPickPanelClick(Ljava/lang/String;)V", 0);
    }
}
