/*
 * Abstract IDL bridge base for adLynxCardStatus, typed with the card status params and result
 * models. It fixes the name and PRIVATE access, and its annotation lists status, scene and
 * containerKey.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AdLynxCardStatusBase extends IdlBridgeMethodBase<AdLynxCardStatusParams, AdLynxCardStatusResult> {

    public static final Map<String, Object> TICKET = CollectionHelpers.mapOf(new Pair<>("TicketID", "38956"));

    @BridgeMethodInfo(
            name = "adLynxCardStatus",
            params = {"status", "scene", "containerKey"}
    )
    public final String name = "adLynxCardStatus";

    public final AccessLevel cardAccessLevel = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return cardAccessLevel;
    }

    @Override
    public final String getName() {
        return name;
    }
}
