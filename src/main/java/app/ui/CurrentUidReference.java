/*
 * Callable reference to StreakStatusHelper.getCurrUid that reads the current user id from the
 * lazily created AccountService. It returns an empty string when the service or its id is null, so
 * callers never receive null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentUidReference extends FunctionReferenceImpl implements Function0 {
    public CurrentUidReference(StreakStatusHelper streakStatusHelper) {
        super(0, streakStatusHelper, StreakStatusHelper.class, "getCurrUid", "getCurrUid()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        // A null bound receiver fails here with NullPointerException.
        this.receiver.getClass();
        AccountService accountService = (AccountService) StreakStatusHelper.accountServiceLazy.getValue();
        String curUserId = accountService != null ? accountService.getCurUserId() : null;
        return curUserId != null ? curUserId : "";
    }
}
