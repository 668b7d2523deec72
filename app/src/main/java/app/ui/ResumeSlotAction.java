/*
 * Zero-argument Kotlin function bound to one ReusedUISlotAssem. Each invoke calls that assem's
 * onResume and returns Unit, so the resume can be handed around and run later.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResumeSlotAction extends Lambda implements Function0 {
    public final ReusedUISlotAssem assem;

    public ResumeSlotAction(ReusedUISlotAssem reusedUISlotAssem) {
        super(0);
        this.assem = reusedUISlotAssem;
    }

    @Override
    public final Object invoke() {
        this.assem.onResume();
        return Unit.INSTANCE;
    }
}
