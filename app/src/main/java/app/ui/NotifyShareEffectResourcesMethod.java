/*
 * Abstract bridge method declaring the name notifyShareEffectResourcesReadyForVideoRain and its
 * two parameter keys. Subclasses supply the handling, and both overrides simply return the final
 * fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class NotifyShareEffectResourcesMethod
        extends BaseBridgeMethod6<NotifyShareEffectResourcesParams, NotifyShareEffectResourcesResult> {
    public static final Map<String, Object> ticketMap = MapUtils.mapOf(
            new Pair<String, Object>("TicketID", "40169")
    );

    @BridgeMethodInfo(
            name = "notifyShareEffectResourcesReadyForVideoRain",
            params = {"triggerId", "notifyCode"}
    )
    public final String name = "notifyShareEffectResourcesReadyForVideoRain";

    /**
     * PRIVATE here, unlike the PUBLIC security-report methods.
     */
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
