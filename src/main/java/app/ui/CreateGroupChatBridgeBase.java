/*
 * Base for the createGroupChat bridge method. It fixes the method name and a private access level,
 * and its BridgeMethod annotation lists the ten parameter keys and two result keys the call
 * carries. Subclasses such as CreateGroupChatHandler supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CreateGroupChatBridgeBase extends BaseBridgeMethod<CreateGroupChatParams, CreateGroupChatResult> {

    public final AccessLevel access = AccessLevel.PRIVATE;

    @BridgeMethod(name = "createGroupChat", params = {"enterFrom", "enterMethod", "bizLine", "bizScene", "groupType", "uidList", "extraMap", "extraETParams", "uniqueId", "name"}, results = {"conversationId", "conversationShortId"})
    public final String name = "createGroupChat";
    public static final Map<String, Object> TICKET_PARAMS = MapsJVM.mapOf(new Pair<>("TicketID", "37065"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
