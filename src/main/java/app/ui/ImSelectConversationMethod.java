/*
 * Abstract bridge method named im_select_conversation, taking ConversationSelectParams and
 * returning SelectedConversationResult; this class fixes the name and a private access level, and
 * subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ImSelectConversationMethod extends BaseBridgeMethod6<ConversationSelectParams, SelectedConversationResult> {
    /**
     * Static single-entry map built once at class load and shared by every instance.
     */
    public static final Map<String, Object> ticketParams = MapsKt.mapOf(new Pair<>("TicketID", "37152"));
    @BridgeMethodInfo(
            name = "im_select_conversation",
            params = {
                    "includeGroupChat",
                    "maxSelectCount"
            },
            results = {
                    "selectedConversationList"
            }
    )
    public final String name;
    public final AccessLevel access;

    public ImSelectConversationMethod() {
        name = "im_select_conversation";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
