/*
 * One-argument callback that ignores its argument, logs the result update-data success message at
 * info level under the GamePreregisterService tag, then returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultUpdateSuccessAction extends Lambda implements Function1 {
    public ResultUpdateSuccessAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Logger26.info("GamePreregisterService", "handleGamePreregisterResultEvent callUpdateData onSuccess");
        return Unit.INSTANCE;
    }
}
