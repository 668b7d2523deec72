/*
 * Base for the getGroupChatPeerUserInfo bridge method, fixing its name, PRIVATE access and the
 * request and result models; subclasses supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GroupChatBridgeBase extends BaseBridgeMethod<GroupChatPeerUserParams, GroupChatPeerUsersResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = SingletonMaps.mapOf(new Pair<>("TicketID", "40230"));

    /**
     * Declares conversationId as the parameter and peerUsers as the result, matching the model
     * keys.
     */
    @BridgeMethodInfo(name = "getGroupChatPeerUserInfo", params = {"conversationId"}, results = {"peerUsers"})
    public final String name = "getGroupChatPeerUserInfo";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
