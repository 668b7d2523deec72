/*
 * Exposes JoinAmplifyVM's processEvent as a one-argument function that accepts a JoinAmplifyEvent
 * and passes its context to onCellClick.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.JoinAmplifyVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JoinAmplifyEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        JoinAmplifyCellEvent joinAmplifyCellEvent = (JoinAmplifyCellEvent) p0;
        JoinAmplifyVM joinAmplifyVM = (JoinAmplifyVM) this.receiver;
        // Used only to null-check the view model, so a missing receiver throws
        // NullPointerException first.
        joinAmplifyVM.getClass();
        // Null or unexpected event subtypes throw NoWhenBranchException.
        if (!(joinAmplifyCellEvent instanceof JoinAmplifyEvent)) {
            throw new NoWhenBranchException();
        }
        joinAmplifyVM.onCellClick(((JoinAmplifyEvent) joinAmplifyCellEvent).context);
        return Unit.INSTANCE;
    }

    public JoinAmplifyEventHandler(Object joinAmplifyVM) {
        super(1, joinAmplifyVM, JoinAmplifyVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/JoinAmplifyCellEvent;)V", 0);
    }
}
