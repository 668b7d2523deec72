/*
 * Supplies the current account's user id from the account service, substituting an empty string
 * when the service reports none, so the result is never null.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CurrentUserIdSupplier extends Lambda<String> implements Function0<String> {

    public CurrentUserIdSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        String userId = ServiceLocator5.INSTANCE.getAccountService().getCurUserId();
        return userId == null ? "" : userId;
    }
}
