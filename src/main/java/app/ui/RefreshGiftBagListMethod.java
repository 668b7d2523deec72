/*
 * Base bridge method refreshGiftBagList, which takes fetchMomentType. It fixes the name, the
 * PRIVATE access level and the GiftBagRefreshParams and GiftBagRefreshResult model classes, and
 * leaves handle to subclasses such as GiftBagRefreshHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RefreshGiftBagListMethod extends BaseBridgeMethod<GiftBagRefreshParams, GiftBagRefreshResult> {
    /**
     * A single-entry static TICKET_INFO map; none of the methods below reads it.
     */
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "33978"));
    @BridgeMethod(name = "refreshGiftBagList", params = "fetchMomentType")
    public final String name = "refreshGiftBagList";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends GiftBagRefreshParams> provideParamModel() {
        return GiftBagRefreshParams.class;
    }

    @Override
    public final Class<? extends GiftBagRefreshResult> provideResultModel() {
        return GiftBagRefreshResult.class;
    }
}
