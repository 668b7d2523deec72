/*
 * Fixes the bridge name minis.getEntranceMissionReward and PUBLIC access, and its annotation lists
 * the four result keys is_success, canReceiveReward, error_code and error_msg. The constructor
 * sets both values once and the final getters return them.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EntranceMissionRewardMethodBase extends IdlBridgeMethod<EntranceMissionRewardParams, EntranceMissionRewardResult> {
    public static final Map<String, Object> ticketInfo = MapUtil.mapOf(new Pair<>("TicketID", "38244"));

    @BridgeMethodAnnotation(name = "minis.getEntranceMissionReward", params = "", results = {"is_success", "canReceiveReward", "error_code", "error_msg"})
    public final String name;
    public final AccessLevel access;

    public EntranceMissionRewardMethodBase() {
        name = "minis.getEntranceMissionReward";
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
