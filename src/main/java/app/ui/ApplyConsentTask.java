/*
 * Deferred call that captures a ConsentApplier, a FiveArgCallback and two flags at construction.
 * When invoked, it forwards them unchanged to handleConsent and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyConsentTask implements Function0 {
    public final ConsentApplier target;
    public final FiveArgCallback callback;
    public final boolean applyFlag;
    public final boolean notifyFlag;

    public ApplyConsentTask(ConsentApplier target, FiveArgCallback callback, boolean applyFlag, boolean notifyFlag) {
        this.target = target;
        this.callback = callback;
        this.applyFlag = applyFlag;
        this.notifyFlag = notifyFlag;
    }

    @Override
    public final Object invoke() {
        ConsentApplier target = this.target;
        FiveArgCallback callback = this.callback;
        boolean applyFlag = this.applyFlag;
        boolean notifyFlag = this.notifyFlag;
        // The flags are passed in stored order, applyFlag then notifyFlag; because both are
        // booleans, swapping them at construction would change behaviour without any compile
        // error.
        target.handleConsent(callback, applyFlag, notifyFlag);
        return Unit.INSTANCE;
    }
}
