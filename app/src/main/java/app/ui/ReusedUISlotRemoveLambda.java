/*
 * Runs a removal in two steps: invoke calls before at once, then wraps after in
 * ActionWrapperLambdaC and passes it to the static ReusedUISlotAssem.scheduleAction, so after runs
 * only when that scheduler runs it.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReusedUISlotRemoveLambda extends Lambda implements Function0 {
    public final Function0<Unit> before;
    public final ReusedUISlotAssem assem;
    public final Function0<Unit> after;

    public ReusedUISlotRemoveLambda(Function0 before, ReusedUISlotAssem assem, Function0 after) {
        super(0);
        this.before = before;
        this.assem = assem;
        this.after = after;
    }

    @Override
    public final Object invoke() {
        before.invoke();
        // If before throws, this line is never reached and after is never scheduled.
        ReusedUISlotAssem.scheduleAction(new ActionWrapperLambdaC(after));
        return Unit.INSTANCE;
    }
}
