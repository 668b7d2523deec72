/*
 * Abstract bridge method that fixes its exposed name as pushOperation and its access level as
 * public. Subclasses handle turning PushOperationParams into a PushOperationResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class PushOperationBridgeMethod extends BaseBridgeMethod<PushOperationParams, PushOperationResult> {
    /**
     * Single-entry map shared by every instance as the default parameters.
     */
    public static final Map<String, Object> defaultParams = MapsKt.mapOf(new Pair<>("TicketID", "31953"));

    /**
     * The listed keys match the keyPath values declared on PushOperationParams and
     * PushOperationResult.
     */
    @BridgeMethodInfo(name = "pushOperation", params = {"operation", "track_info"}, results = {"status", "auth_result"})
    public final String name = "pushOperation";

    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
