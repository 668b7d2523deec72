/*
 * Declares the ec_content_publish_event bridge method. Its name and PRIVATE access are fixed
 * fields, and the getters return them. Subclasses implement handle for EcPublishParams input and
 * EcPublishResult output.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

/**
 * Base class for the `ec_content_publish_event` bridge method.
 */
public abstract class EcPublishEventBase
    extends BaseBridgeMethod<EcPublishParams, EcPublishResult> {

    /**
     * Unlike the action-result method, this annotation also lists the result keys code, msg and
     * data, which EcPublishResult exposes.
     */
    @BridgeMethodInfo(
        name = "ec_content_publish_event",
        params = {"name", "params", "isSticky", "perfParams"},
        results = {"code", "msg", "data"}
    )
    public final String name = "ec_content_publish_event";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    public static final Map<String, Object> TICKET_INFO =
        MapsKt.mapOf(new Pair<>("TicketID", "40224"));
}
