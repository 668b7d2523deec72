/*
 * No-argument callback that logs the result update-data failure message as an error under the
 * GamePreregisterService tag, then returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultUpdateFailureAction extends Lambda<Unit> implements Function0<Unit> {
    public ResultUpdateFailureAction() {
        super(0);
    }

    public final Unit invoke() {
        Logger26.error("GamePreregisterService", "handleGamePreregisterResultEvent callUpdateData onFailure");
        return Unit.INSTANCE;
    }
}
