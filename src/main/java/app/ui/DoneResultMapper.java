/*
 * Function that ignores its argument and returns a new PcsServiceBioModeratorVMState wrapping
 * DoneResult.INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DoneResultMapper extends Lambda implements Function1 {
    public DoneResultMapper() {
        super(1);
    }

    public final Object invoke(Object it) {
        return new PcsServiceBioModeratorVMState(DoneResult.INSTANCE);
    }
}
