/*
 * Declares the getConversationUserInfo bridge call, which takes conversationId and returns
 * avatarList and emoji. It fixes the call's name and private access and leaves the behaviour to
 * subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ConversationUserInfoMethod extends BaseBridgeMethod<ConversationUserInfoParams, ConversationUserInfoResult> {
    @BridgeMethodInfo(name = "getConversationUserInfo", params = {"conversationId"}, results = {"avatarList", "emoji"})
    public final String name = "getConversationUserInfo";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> extras = MapUtils.mapOf(new Pair<>("TicketID", "38786"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
