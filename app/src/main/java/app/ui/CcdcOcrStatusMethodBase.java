/*
 * Abstract base for the "pipo.queryCcdcOcrStatus" bridge method: it fixes the name and PRIVATE
 * access and binds the request and reply model types, so a subclass only supplies handle.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class CcdcOcrStatusMethodBase extends BaseBridgeMethod<CcdcOcrStatusParams, CcdcOcrStatusResult> {
    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair<>("TicketID", "37315"));

    /**
     * The declared keys must match the getters in CcdcOcrStatusParams and the status property in
     * CcdcOcrStatusResult.
     */
    @BridgeMethodInfo(name = "pipo.queryCcdcOcrStatus",
            params = {"merchantID", "merchantUserID", "enterFrom"},
            results = {"status"})
    public final String name = "pipo.queryCcdcOcrStatus";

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
