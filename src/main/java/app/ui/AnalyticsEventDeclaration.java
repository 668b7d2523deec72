/*
 * Declares the public bridge method sendAnalyticsEvent, which takes AnalyticsEventParams and
 * returns RequestBodyResult; a subclass provides the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AnalyticsEventDeclaration extends IdlBridgeMethod<AnalyticsEventParams, RequestBodyResult> {
    /**
     * The annotation's results list names body, which is the single key of RequestBodyResult.
     */
    @BridgeMethodAnnotation(name = "sendAnalyticsEvent", params = {"path", "method", "params", "data", "header"}, results = {"body"})
    public final String name = "sendAnalyticsEvent";
    public final AccessLevel access = AccessLevel.PUBLIC;
    public static final Map<String, Object> TICKET_ID_MAP = SingletonMaps.of(new Pair("TicketID", "38960"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
