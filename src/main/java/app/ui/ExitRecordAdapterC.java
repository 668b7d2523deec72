/*
 * Function2 bound to a DmGroupShotScene that forwards a string and a number to its exitRecord,
 * returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExitRecordAdapterC extends FunctionReferenceBase implements Function2 {
    public ExitRecordAdapterC(DmGroupShotScene dmGroupShotScene) {
        super(2, dmGroupShotScene, DmGroupShotScene.class, "exitRecord", "exitRecord(Ljava/lang/String;J)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // Any Number works here, since longValue narrows it; a Long of 42 passes through
        // unchanged.
        long longValue = ((Number) obj2).longValue();
        ((DmGroupShotScene) this.receiver).exitRecord(str, longValue);
        return Unit.INSTANCE;
    }
}
