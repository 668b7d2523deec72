/*
 * Kotlin function reference to AccountVM.processEvent, bound to a view model and taking one cell
 * event.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.AccountVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountProcessEventFunction extends FunctionReferenceBase implements Function1 {

    public AccountProcessEventFunction(Object obj) {
        super(1, obj, AccountVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/account/cell/AccountCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        AccountCellEventBase event = (AccountCellEventBase) obj;

        AccountVM accountVM = (AccountVM) this.receiver;
        // getClass() acts as a null check on the bound receiver and throws NullPointerException if
        // it is null.
        accountVM.getClass();

        // Only the page event is handled: it opens account safety from that event's context with
        // the source "settings_page". Any other subtype throws NoWhenBranchException.
        if (event instanceof AccountCellEventWithPage) {
            accountVM.openAccountSafety(((AccountCellEventWithPage) event).context, "settings_page");
            return Unit.INSTANCE;
        }
        throw new NoWhenBranchException();
    }
}
