/*
 * Declares the bridge method pipo.unregisterBiometry, whose parameters include a host and session
 * id alongside the merchant and wallet ids. It fixes the name and PRIVATE access, and leaves
 * handle to a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractUnregisterBiometryMethod extends BaseBridgeMethod<UnregisterBiometryParams,  UnregisterBiometryResult> {
    public static final Map<String, Object> TICKET_EXTRAS = MapUtils.mapOf(
            new Pair<>("TicketID", "35837")
    );
    /**
     * The results list a single resultCode key, and the annotation name must match the name field
     * returned by getName.
     */
    @BridgeMethodInfo(
            name = "pipo.unregisterBiometry",
            params = {
                    "enterFrom",
                    "pipoProductCode",
                    "merchantUid",
                    "merchantId",
                    "host",
                    "sessionId",
                    "walletUid",
            },
            results = {
                    "resultCode",
            }
    )
    public final String name = "pipo.unregisterBiometry";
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
