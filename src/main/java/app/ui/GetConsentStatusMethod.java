/*
 * Declares the pns.getConsentStatus bridge method: its name, the params and results listed in the
 * annotation, and PRIVATE access. The handling itself is in GetConsentStatusHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetConsentStatusMethod extends BaseIdlBridgeMethod<GetConsentStatusParams, ConsentStatusResult> {

    /**
     * The params and results arrays mirror the keyPaths of GetConsentStatusParams and
     * ConsentStatusResult.
     */
    @BridgeMethod(name = "pns.getConsentStatus", params = {"consentKey", "extra"}, results = {"consentStatus"})
    public final String name = "pns.getConsentStatus";

    public static final Map<String, Object> ticketInfo = MapFactory.mapOf(new Pair<>("TicketID", "40441"));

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
