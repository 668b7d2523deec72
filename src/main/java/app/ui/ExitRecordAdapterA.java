/*
 * Function2 bound to a DMGameEffectTemplateComponent that forwards a string and a numeric value to
 * its exitRecord and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExitRecordAdapterA extends FunctionReferenceBase implements Function2 {
    public ExitRecordAdapterA(DMGameEffectTemplateComponent dMGameEffectTemplateComponent) {
        super(2, dMGameEffectTemplateComponent, DMGameEffectTemplateComponent.class, "exitRecord", "exitRecord(Ljava/lang/String;J)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // Any Number is accepted and narrowed with longValue, so Integer 5 becomes 5L; a null
        // second argument throws.
        long longValue = ((Number) obj2).longValue();
        ((DMGameEffectTemplateComponent) this.receiver).exitRecord(str, longValue);
        return Unit.INSTANCE;
    }
}
