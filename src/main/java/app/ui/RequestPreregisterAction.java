/*
 * Deferred step that asks the owning GamePreregisterService to request game details by keys,
 * wrapping the given success and failure callbacks in handlers that also carry the register flag,
 * event name and service.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestPreregisterAction extends Lambda implements Function0<Unit> {
    public final String eventName;
    public final Function0<Unit> onFailure;
    public final Function0<Unit> onSuccess;
    public final GamePreregisterService owner;
    public final boolean isRegister;

    public RequestPreregisterAction(GamePreregisterService p0, Function0<Unit> p1, boolean p2, String p3, Function0<Unit> p4) {
        super(0);
        this.owner = p0;
        this.onSuccess = p1;
        this.isRegister = p2;
        this.eventName = p3;
        this.onFailure = p4;
    }

    public final Unit invoke() {
        // The failure handler is passed first and the success handler second.
        this.owner.requestGameDetailByKeys(new PreregisterFailureHandler(this.onFailure, this.isRegister, this.eventName, this.owner), new PreregisterSuccessHandler(this.onSuccess, this.isRegister, this.eventName, this.owner));
        return Unit.INSTANCE;
    }
}
