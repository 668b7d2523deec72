/*
 * Function2 bound to a GroupShotPlaygroundScene that passes a string and a number to its
 * exitRecord and always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExitRecordAdapterB extends FunctionReferenceBase implements Function2 {
    public ExitRecordAdapterB(GroupShotPlaygroundScene groupShotPlaygroundScene) {
        super(2, groupShotPlaygroundScene, GroupShotPlaygroundScene.class, "exitRecord", "exitRecord(Ljava/lang/String;J)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // longValue truncates fractional numbers, so a Double of 1.9 arrives as 1L; null throws.
        long longValue = ((Number) obj2).longValue();
        ((GroupShotPlaygroundScene) this.receiver).exitRecord(str, longValue);
        return Unit.INSTANCE;
    }
}
