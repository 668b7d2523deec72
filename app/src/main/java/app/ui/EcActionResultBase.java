/*
 * Declares the ec_content_action_result bridge method. Its name and PRIVATE access are fixed
 * fields, and the two getters return them. Subclasses supply handle for the EcActionResultParams
 * input and the EcActionResultModel result.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

/**
 * Base class for the `ec_content_action_result` bridge method.
 */
public abstract class EcActionResultBase
    extends BaseBridgeMethod<EcActionResultParams, EcActionResultModel> {

    /**
     * The params list gives the five keys the method reads, and they match the keyPath values
     * declared in EcActionResultParams.
     */
    @BridgeMethodInfo(
        name = "ec_content_action_result",
        params = {"callbackId", "data", "code", "msg", "perfParams"}
    )
    public final String name = "ec_content_action_result";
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
        MapsKt.mapOf(new Pair<>("TicketID", "40535"));
}
