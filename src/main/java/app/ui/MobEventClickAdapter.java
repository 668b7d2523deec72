/*
 * Function-reference adapter that casts its three untyped arguments to String, Boolean and String
 * and calls mobEventClick on the bound component, returning Unit. A null second argument fails on
 * unboxing, and a wrongly typed argument fails at its cast.
 */
package app.ui;

import kotlin.Unit;

public final class MobEventClickAdapter extends FunctionReferenceBase implements TripleArgFunction {
    public MobEventClickAdapter(AIPlaygroundGenerateComponent aIPlaygroundGenerateComponent) {
        super(3, aIPlaygroundGenerateComponent, AIPlaygroundGenerateComponent.class, "mobEventClick", "mobEventClick(Ljava/lang/String;ZLjava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        String s = (String) p1;
        boolean booleanValue = (Boolean) p2;
        String s1 = (String) p3;
        ((AIPlaygroundGenerateComponent) this.receiver).mobEventClick(s, booleanValue, s1);
        return Unit.INSTANCE;
    }
}
