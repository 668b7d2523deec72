/*
 * Calls refresh(false) on the shared ConvLoadState instance without changing any field, as a
 * zero-argument task returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConvExposureResetTask extends Lambda implements Function0<Unit> {

    public ConvExposureResetTask() {
        super(0);
    }

    public final Unit invoke() {
        ConvLoadState.instance.refresh(false);
        return Unit.INSTANCE;
    }
}
