/*
 * Packages a ReusedUISlotAssem's onStart call as a zero-argument Function0; each invoke calls it
 * on the captured assem once and returns Unit.INSTANCE.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReusedUISlotStartLambda extends Lambda implements Function0 {
    public final ReusedUISlotAssem assem;

    public ReusedUISlotStartLambda(ReusedUISlotAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        assem.onStart();
        return Unit.INSTANCE;
    }
}
