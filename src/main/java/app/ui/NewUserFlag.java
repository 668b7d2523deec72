/*
 * Makes the same new-user query as NewUserCheck, returning the strategy API's isNewUser answer
 * boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewUserFlag extends Lambda implements Function0<Boolean> {
    public NewUserFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(StrategyApiHolder.getStrategyApi().isNewUser());
    }
}
