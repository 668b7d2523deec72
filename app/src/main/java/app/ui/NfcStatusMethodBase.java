/*
 * Abstract base for the "pipo.queryNFCStatus" bridge method: it fixes the name and PRIVATE access
 * and binds NfcStatusParams and NfcStatusResult as request and reply types.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class NfcStatusMethodBase extends BaseBridgeMethod<NfcStatusParams, NfcStatusResult> {
    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair<>("TicketID", "37493"));

    /**
     * The keys match those of the OCR status query; the result key must stay in step with
     * NfcStatusResult.
     */
    @BridgeMethodInfo(name = "pipo.queryNFCStatus",
            params = {"merchantID", "merchantUserID", "enterFrom"},
            results = {"status"})
    public final String name = "pipo.queryNFCStatus";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

}
