package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

/**
 * Provides the current user id string; returns "" if there is none.
 */
public final class CurrentUserIdProvider2 extends _0mlQ implements Function0<String> {
    public CurrentUserIdProvider2() { super(0); }

    @Override
    public final String invoke() {
        IAccountService accountService = ServiceLocator5.INSTANCE.getAccountService();
        // The id is read again on every call, so a later account change shows up.
        String userId = accountService.getCurUserId();
        return userId == null ? "" : userId;
    }
}
