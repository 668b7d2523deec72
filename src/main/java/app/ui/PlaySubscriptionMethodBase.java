/*
 * Fixes the registration details of openStoreSubscribePage, namely its name, PROTECT access level
 * and model classes, and leaves PlaySubscriptionMethod to supply the handler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PlaySubscriptionMethodBase extends BaseBridgeMethod6<PlaySubscriptionParams, PlaySubscriptionResult> {
    /**
     * The annotation lists iap_id and to_uid as parameters, matching the keys in
     * PlaySubscriptionParams; keep it in step with the name field.
     */
    @BridgeMethodName(name = "openStoreSubscribePage", params = {"iap_id", "to_uid"})
    public final String name = "openStoreSubscribePage";
    public final AccessLevel access;
    public static final Map<String, Object> TICKET_PARAMS;

    public PlaySubscriptionMethodBase() {
        this.access = AccessLevel.PROTECT;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends PlaySubscriptionParams> provideParamModel() {
        return PlaySubscriptionParams.class;
    }

    @Override
    public final Class<? extends PlaySubscriptionResult> provideResultModel() {
        return PlaySubscriptionResult.class;
    }

    static {
        TICKET_PARAMS = MapUtils.mapOf(new Pair("TicketID", "32343"));
    }
}
