/*
 * Adapts CheckUpdateSettingsVM's processEvent to Function1. invoke accepts a CheckUpdateEvent and
 * calls onCellClick with its context, with no extra source argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.CheckUpdateSettingsVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckUpdateEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        CheckUpdateCellEvent checkUpdateCellEvent = (CheckUpdateCellEvent) p0;
        CheckUpdateSettingsVM checkUpdateSettingsVM = (CheckUpdateSettingsVM) this.receiver;
        checkUpdateSettingsVM.getClass();
        // Null input and any other CheckUpdateCellEvent subtype both end in NoWhenBranchException.
        if (!(checkUpdateCellEvent instanceof CheckUpdateEvent)) {
            throw new NoWhenBranchException();
        }
        checkUpdateSettingsVM.onCellClick(((CheckUpdateEvent) checkUpdateCellEvent).context);
        return Unit.INSTANCE;
    }

    public CheckUpdateEventHandler(Object checkUpdateSettingsVM) {
        // invoke later casts this.receiver back to CheckUpdateSettingsVM, so the view model given
        // here must be of that type.
        super(1, checkUpdateSettingsVM, CheckUpdateSettingsVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/cache/cell/CheckUpdateCellEvent;)V", 0);
    }
}
