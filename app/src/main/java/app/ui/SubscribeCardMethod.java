/*
 * Abstract bridge method descriptor for showNoticeSubscribeCard. It fixes the method name and
 * PRIVATE access and binds SubscribeCardParams as input and SubscribeCardResult as output.
 * Handling the call is left to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SubscribeCardMethod extends BaseBridgeMethod<SubscribeCardParams, SubscribeCardResult> {
    public static final Map<String, Object> ticketParams = MapUtils.mapOf(new Pair<>("TicketID", "39375"));
    /**
     * The annotation's params and results arrays name the key paths declared on the params and
     * result models.
     */
    @BridgeMethodInfo(name = "showNoticeSubscribeCard", params = {"channelId", "categoryIds", "trackingParams"}, results = {"channelSubscriptionState", "categorySubscriptionStates"})
    public final String name = "showNoticeSubscribeCard";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
