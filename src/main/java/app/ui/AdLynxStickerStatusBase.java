/*
 * Abstract IDL bridge base for adLynxStickerStatus, typed with the sticker status params and
 * result models. It fixes the name and PRIVATE access, and AdLynxStickerStatusHandler supplies
 * handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AdLynxStickerStatusBase extends IdlBridgeMethodBase<AdLynxStickerStatusParams, AdLynxStickerStatusResult> {

    public static final Map<String, Object> TICKET = CollectionHelpers.mapOf(new Pair<>("TicketID", "38967"));

    @BridgeMethodInfo(
            name = "adLynxStickerStatus",
            params = {"status"}
    )
    public final String name = "adLynxStickerStatus";

    public final AccessLevel stickerAccessLevel = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return stickerAccessLevel;
    }

    @Override
    public final String getName() {
        return name;
    }
}
