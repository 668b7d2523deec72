/*
 * A no-argument action that runs onMatch only when the launcher's chosen guidance value equals the
 * given status.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction2 extends AbstractLambda implements Function0 {
    public final Boolean needOptin;
    public final OneStopShopLauncher pcsLauncher;
    public final int status;
    public final Function0<Unit> onMatch;

    public ConditionalAction2(Boolean needOptin, OneStopShopLauncher pcsLauncher, int status, Function0<Unit> onMatch) {
        super(0);
        this.needOptin = needOptin;
        this.pcsLauncher = pcsLauncher;
        this.status = status;
        this.onMatch = onMatch;
    }

    @Override
    public final Object invoke() {
        // needOptin true compares settingGuidance and false compares optInGuidance. For example,
        // needOptin false with optInGuidance 2 and status 2 runs onMatch. A null needOptin throws
        // on unboxing.
        if ((this.needOptin.booleanValue() ? this.pcsLauncher.settingGuidance : this.pcsLauncher.optInGuidance) == this.status) {
            this.onMatch.invoke();
        }
        return Unit.INSTANCE;
    }
}
