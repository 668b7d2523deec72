/*
 * Function2 bound to a DMPlaygroundTopTabComponent that forwards a string and a number to its
 * exitRecord and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExitRecordAdapterD extends FunctionReferenceBase implements Function2 {
    public ExitRecordAdapterD(DMPlaygroundTopTabComponent dMPlaygroundTopTabComponent) {
        super(2, dMPlaygroundTopTabComponent, DMPlaygroundTopTabComponent.class, "exitRecord", "exitRecord(Ljava/lang/String;J)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // The second argument may be any Number; longValue turns an Integer 7 into 7L, and null
        // throws.
        long longValue = ((Number) obj2).longValue();
        ((DMPlaygroundTopTabComponent) this.receiver).exitRecord(str, longValue);
        return Unit.INSTANCE;
    }
}
