/*
 * Declares anoleCommonJSB with private access, taking AnoleCommonParams and returning an untyped
 * Object result; a subclass provides the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AnoleCommonDeclaration extends IdlBridgeMethod<AnoleCommonParams, Object> {
    /**
     * This annotation lists no results, and the declared result type is plain Object.
     */
    @BridgeMethodAnnotation(name = "anoleCommonJSB", params = {"business", "scene", "scenario", "params"})
    public final String name = "anoleCommonJSB";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID_MAP = SingletonMaps.of(new Pair("TicketID", "35934"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
