/*
 * Bridges CommercialContentVM's processEvent into a Function1. Its invoke checks for a
 * CommercialContentEvent and forwards that event's context to onCellClick.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.CommercialContentVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommercialEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        CommercialContentCellEvent commercialContentCellEvent = (CommercialContentCellEvent) p0;
        CommercialContentVM commercialContentVM = (CommercialContentVM) this.receiver;
        // getClass() serves as a null check, so an unbound receiver throws NullPointerException
        // before the event type is tested.
        commercialContentVM.getClass();
        // Anything other than a CommercialContentEvent, null included, throws
        // NoWhenBranchException.
        if (!(commercialContentCellEvent instanceof CommercialContentEvent)) {
            throw new NoWhenBranchException();
        }
        commercialContentVM.onCellClick(((CommercialContentEvent) commercialContentCellEvent).context);
        return Unit.INSTANCE;
    }

    public CommercialEventHandler(Object commercialContentVM) {
        super(1, commercialContentVM, CommercialContentVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/CommercialContentCellEvent;)V", 0);
    }
}
