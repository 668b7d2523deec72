/*
 * No-argument callback that logs the preregister-request failure message as an error under the
 * GamePreregisterService tag, then returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestPreregisterFailureAction extends Lambda<Unit> implements Function0<Unit> {
    public RequestPreregisterFailureAction() {
        super(0);
    }

    public final Unit invoke() {
        Logger26.error("GamePreregisterService", "handleGamePreregisterRequestEvent requestPreregisterGame onFailure");
        return Unit.INSTANCE;
    }
}
