/*
 * Deferred task built from an effect message that re-applies the host's stored enabled flag when
 * the message matches and auto-apply is on. It returns Unit in every case.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GreenScreenStateTask extends LambdaBase implements Function0 {
    public final int code;

    public final RecordGreenScreenComponent host;

    public final int firstType;

    public final int secondType;

    public GreenScreenStateTask(int code, int firstType, int secondType, RecordGreenScreenComponent host) {
        super(0);
        this.code = code;
        this.firstType = firstType;
        this.secondType = secondType;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Acts only for code 17 with either type equal to 3 and the auto-apply flag true. For
        // example, (17, 3, 0) with auto-apply true re-applies, while (17, 2, 2) does nothing. A
        // null flag value throws on unboxing.
        if (this.code == 17 && (this.firstType == 3 || this.secondType == 3)
                && (Boolean) this.host.getStateStore().getAutoApplyFlag().getValue()) {
            RecordGreenScreenComponent component = this.host;
            component.applyEnabled((Boolean) component.getStateStore().getEnabledFlag().getValue());
        }

        return Unit.INSTANCE;
    }
}
