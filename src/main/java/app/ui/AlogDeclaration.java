/*
 * Binds the bridge name sendAlog to AlogParams with public access, and AlogMethod supplies handle.
 * Both getters return final instance fields set to constants, so name and access are the same for
 * every instance.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AlogDeclaration extends IdlBridgeMethod<AlogParams, Object> {
    @BridgeMethodAnnotation(name = "sendAlog", params = {"message"}, results = {"code", "msg"})
    public final String name = "sendAlog";
    public final AccessLevel access = AccessLevel.PUBLIC;
    public static final Map<String, Object> TICKET_ID_MAP = SingletonMaps.of(new Pair("TicketID", "39392"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
