/*
 * Base for the requestServerMsgData bridge method. It fixes the method name and PRIVATE access,
 * and it types the method with the server-message request and result models whose keys the
 * BridgeMethod annotation lists.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RequestServerMsgDataBase extends BaseBridgeMethod6<RequestServerMsgParams, RequestServerMsgResult> {

    /**
     * A fixed, one-entry, read-only map built once for the class.
     */
    public static final Map<String, Object> DEFAULT_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "31841"));

    public final AccessLevel access;

    /**
     * The listed parameter and result names match the keyPaths declared on the two model
     * interfaces.
     */
    @BridgeMethod(name = "requestServerMsgData", params = {"clientMsgId", "serverMsgId", "conversationId", "requestParams"}, results = {"rawData", "statusCode", "statusMsg"})
    public final String name;

    public RequestServerMsgDataBase() {
        this.name = "requestServerMsgData";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
