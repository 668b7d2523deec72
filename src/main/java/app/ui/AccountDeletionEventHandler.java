/*
 * Wraps an AccountDeletionVM's processEvent as a one-argument Kotlin function. invoke accepts only
 * AccountDeletionEvent, hands its context to the view model's onCellClick and returns
 * Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.AccountDeletionVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountDeletionEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AccountDeletionCellEvent accountDeletionCellEvent = (AccountDeletionCellEvent) obj;
        AccountDeletionVM accountDeletionVM = (AccountDeletionVM) this.receiver;
        // Calling getClass() here only null-checks the bound view model, so a missing one throws
        // NullPointerException before the event is inspected.
        accountDeletionVM.getClass();
        // A null event or any other subtype fails this test and raises NoWhenBranchException.
        if (!(accountDeletionCellEvent instanceof AccountDeletionEvent)) {
            throw new NoWhenBranchException();
        }
        accountDeletionVM.onCellClick(((AccountDeletionEvent) accountDeletionCellEvent).context);
        return Unit.INSTANCE;
    }

    public AccountDeletionEventHandler(Object accountDeletionVM) {
        super(1, accountDeletionVM, AccountDeletionVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/support/cells/AccountDeletionCellEvent;)V", 0);
    }
}
