/*
 * Function1 bound to an OpenDebugCellVM under its processEvent name. invoke null-checks the
 * receiver and requires an OpenDebugEvent, but calls nothing on the view model beyond these
 * checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.OpenDebugCellVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenDebugEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        OpenDebugCellEvent openDebugCellEvent = (OpenDebugCellEvent) obj;
        this.receiver.getClass();
        // Null or any other OpenDebugCellEvent throws NoWhenBranchException; a valid event just
        // returns Unit.INSTANCE.
        if (!(openDebugCellEvent instanceof OpenDebugEvent)) {
            throw new NoWhenBranchException();
        }
        OpenDebugEvent openDebugEvent = (OpenDebugEvent) openDebugCellEvent;
        return Unit.INSTANCE;
    }

    public OpenDebugEventHandler(Object openDebugCellVM) {
        super(1, openDebugCellVM, OpenDebugCellVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/support/cells/OpenDebugCellEvent;)V", 0);
    }
}
