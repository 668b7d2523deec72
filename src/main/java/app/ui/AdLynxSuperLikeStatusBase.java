/*
 * Abstract IDL bridge base for adLynxSuperLikeStatus over its params and result models, fixing the
 * name and PRIVATE access. Its annotation lists status as the only parameter, and handle is left
 * to a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AdLynxSuperLikeStatusBase extends IdlBridgeMethodBase<AdLynxSuperLikeStatusParams, AdLynxSuperLikeStatusResult> {

    public static final Map<String, Object> TICKET = CollectionHelpers.mapOf(new Pair<>("TicketID", "38957"));

    @BridgeMethodInfo(
            name = "adLynxSuperLikeStatus",
            params = {"status"}
    )
    public final String name = "adLynxSuperLikeStatus";

    public final AccessLevel superLikeAccessLevel = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return superLikeAccessLevel;
    }

    @Override
    public final String getName() {
        return name;
    }
}
