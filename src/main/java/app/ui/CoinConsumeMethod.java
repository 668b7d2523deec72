/*
 * Declares the liveCoinConsumption bridge method: its name, private access level, and the request
 * and result model classes used to parse parameters and build results.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CoinConsumeMethod extends BaseBridgeMethod<CoinConsumptionRequest, CoinConsumptionResult> {
    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * The params and results lists match the keys declared on CoinConsumptionRequest and
     * CoinConsumptionResult.
     */
    @BridgeMethod(name = "liveCoinConsumption", params = {"sceneType", "sceneSource", "coinAmount", "retryTimes", "magicGiftParams", "enigmaParams"}, results = {"statusCode", "magicGiftResult", "enigmaCustomError"})
    public final String name = "liveCoinConsumption";

    @Override
    public final Class<? extends CoinConsumptionRequest> provideParamModel() {
        return CoinConsumptionRequest.class;
    }

    @Override
    public final Class<? extends CoinConsumptionResult> provideResultModel() {
        return CoinConsumptionResult.class;
    }

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "39413"));

    @Override
    public final String getName() {
        return this.name;
    }
}
