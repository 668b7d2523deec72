/*
 * Wraps PrivacyVM's processEvent as a Function1 that requires a PrivacyCellClickEvent. It passes
 * the event's context to onCellClick with the source "settings_page".
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.PrivacyVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        PrivacyCellEvent privacyCellEvent = (PrivacyCellEvent) p0;
        PrivacyVM privacyVM = (PrivacyVM) this.receiver;
        // Null-checks the bound view model and throws NullPointerException when it is absent.
        privacyVM.getClass();
        // Null and unexpected event subtypes throw NoWhenBranchException.
        if (!(privacyCellEvent instanceof PrivacyCellClickEvent)) {
            throw new NoWhenBranchException();
        }
        privacyVM.onCellClick(((PrivacyCellClickEvent) privacyCellEvent).context, "settings_page");
        return Unit.INSTANCE;
    }

    public PrivacyEventHandler(Object privacyVM) {
        super(1, privacyVM, PrivacyVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/account/cell/PrivacyCellEvent;)V", 0);
    }
}
