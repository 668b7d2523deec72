/*
 * Fixes the bridge name minis.enableCapture and PUBLIC access for EnableCaptureMethod. The
 * constructor sets both once and the final getters return them, so subclasses cannot override
 * either value.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EnableCaptureMethodBase extends IdlBridgeMethod<EnableCaptureParams, EnableCaptureResult> {
    public static final Map<String, Object> ticketInfo = MapUtil.mapOf(new Pair<>("TicketID", "37241"));

    @BridgeMethodAnnotation(name = "minis.enableCapture", params = "", results = {"is_success"})
    public final String name;
    public final AccessLevel access;

    public EnableCaptureMethodBase() {
        name = "minis.enableCapture";
        access = AccessLevel.PUBLIC;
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
