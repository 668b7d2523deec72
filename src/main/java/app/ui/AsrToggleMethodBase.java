/*
 * Abstract bridge method descriptor for toggling speech recognition; subclasses supply the
 * handling, while this base fixes the method name and SECURE access level.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AsrToggleMethodBase extends BaseBridgeMethod6<app.ui.ToggleAsrParams, app.ui.ToggleAsrResult> {
    public static final Map<String, Object> TICKET_INFO = MapFactory.mapOf(new Pair<>("TicketID", "34499"));
    /**
     * The annotation lists the parameter keys the method accepts and the granted/userDetermined
     * keys its result carries.
     */
    @BridgeMethodDef(
            name = "studio.toggleASR",
            params = {"enable", "receivePartialResult", "_jsb_secure_dataflow_id"},
            results = {"granted", "userDetermined"}
    )
    public final String name = "studio.toggleASR";
    public final AccessLevel access = AccessLevel.SECURE;

    public AsrToggleMethodBase() {
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
