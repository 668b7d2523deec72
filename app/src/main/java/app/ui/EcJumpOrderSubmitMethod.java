/*
 * Abstract bridge method "ecJumpOrderSubmit": incoming calls are read through
 * EcJumpOrderSubmitParams and answered with a BridgeResult. A subclass supplies the handling,
 * while this class fixes the name and private access level.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class EcJumpOrderSubmitMethod
        extends BaseBridgeMethod6<EcJumpOrderSubmitParams, BridgeResult> {

    public static final Map<String, Object> ticketIds =
            MapsKt.mapOf(new Pair<>("TicketID", "37582"));

    /**
     * The params keys match the getters of EcJumpOrderSubmitParams, and the results keys match
     * BridgeResult.
     */
    @BridgeMethodInfo(
            name = "ecJumpOrderSubmit",
            params = {"key", "scene", "storageData", "schema", "btm"},
            results = {"code", "msg"})
    public final String name = "ecJumpOrderSubmit";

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
