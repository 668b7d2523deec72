/*
 * Abstract base for the hideWebViewSnapshot bridge method that fixes its name and gives it PRIVATE
 * access, leaving handle to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class HideWebViewSnapshotMethod extends TypedBridgeMethod<HideWebViewSnapshotParams, HideWebViewSnapshotResult> {
    public static final Map<String, Object> ticketInfo = MapUtils.mapOf(new Pair("TicketID", "27639"));
    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * The annotation lists hideLoading as the only parameter, matching HideWebViewSnapshotParams.
     */
    @BridgeMethodAnnotation(name = "hideWebViewSnapshot", params = {"hideLoading"})
    public final String name = "hideWebViewSnapshot";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
