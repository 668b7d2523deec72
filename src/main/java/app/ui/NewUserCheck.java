/*
 * Asks the strategy API whether this is a new user. ColdCacheGate caches the answer for the
 * cold-cache gates.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewUserCheck extends Lambda implements Function0<Boolean> {
    public NewUserCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(StrategyApiHolder.getStrategyApi().isNewUser());
    }
}
