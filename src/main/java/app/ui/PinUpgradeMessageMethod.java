/*
 * Abstract base for the pinUpgradeMessage bridge method, marked with SECURE access. It names the
 * method and returns PinUpgradeMessageParams and PinUpgradeMessageResult from provideParamModel
 * and provideResultModel, while subclasses such as CheckMessagePinnedMethod supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PinUpgradeMessageMethod extends TypedBridgeMethod<PinUpgradeMessageParams, PinUpgradeMessageResult> {
    public static final Map<String, Object> ticketInfo = MapUtils.mapOf(new Pair("TicketID", "38152"));
    public final AccessLevel access = AccessLevel.SECURE;

    @BridgeMethodAnnotation(name = "pinUpgradeMessage", params = {"target_message_id", "_jsb_secure_dataflow_id"}, results = {"statusCode"})
    public final String name = "pinUpgradeMessage";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends PinUpgradeMessageResult> provideResultModel() {
        return PinUpgradeMessageResult.class;
    }

    @Override
    public final Class<? extends PinUpgradeMessageParams> provideParamModel() {
        return PinUpgradeMessageParams.class;
    }
}
