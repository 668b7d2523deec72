/*
 * Adapts DataSaverVM's processEvent into a Function1. invoke requires a DataSaverEvent and calls
 * onCellClick with its context and the fixed source "settings_page".
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.DataSaverVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DataSaverEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        DataSaverCellEvent dataSaverCellEvent = (DataSaverCellEvent) p0;
        DataSaverVM dataSaverVM = (DataSaverVM) this.receiver;
        // Null-checks the bound view model; an unbound receiver throws NullPointerException.
        dataSaverVM.getClass();
        // Null input or any other DataSaverCellEvent subtype throws NoWhenBranchException.
        if (!(dataSaverCellEvent instanceof DataSaverEvent)) {
            throw new NoWhenBranchException();
        }
        dataSaverVM.onCellClick(((DataSaverEvent) dataSaverCellEvent).context, "settings_page");
        return Unit.INSTANCE;
    }

    public DataSaverEventHandler(Object dataSaverVM) {
        super(1, dataSaverVM, DataSaverVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/cache/cell/DataSaverCellEvent;)V", 0);
    }
}
