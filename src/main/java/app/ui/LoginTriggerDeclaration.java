/*
 * Declares the private bridge method triggerAutoLoginFromAppToWeb, which takes state, startUrl and
 * targetUrl and replies with an AnoleCommonResult holding a code and an optional msg; a subclass
 * provides the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LoginTriggerDeclaration extends IdlBridgeMethod<LoginTriggerParams, AnoleCommonResult> {
    @BridgeMethodAnnotation(name = "triggerAutoLoginFromAppToWeb", params = {"state", "startUrl", "targetUrl"}, results = {"code", "msg"})
    public final String name = "triggerAutoLoginFromAppToWeb";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID_MAP = SingletonMaps.of(new Pair("TicketID", "36982"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
