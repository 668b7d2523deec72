/*
 * Declares a bridge method that reports three balance values, coinBalance, ugBalance and
 * liveBalance, with BalanceInfoParams as its input model and BalanceInfoResult as its output
 * model. The class is abstract, so a subclass supplies the real handling while the name, access
 * level and model classes stay fixed here.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BalanceInfoMethod extends BaseBridgeMethod6<BalanceInfoParams, BalanceInfoResult> {
    public static final Map<String, Object> DEFAULT_PARAMS;
    /**
     * The annotation gives the bridge name, an empty parameter list and the three result keys;
     * these keys match the keyPaths in BalanceInfoResult.
     */
    @BridgeMethod(name = "getBalanceInfo", params = "", results = { "coinBalance", "ugBalance", "liveBalance" })
    public final String name;
    public final AccessLevel access;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends BalanceInfoParams> provideParamModel() {
        return BalanceInfoParams.class;
    }

    @Override
    public final Class<? extends BalanceInfoResult> provideResultModel() {
        return BalanceInfoResult.class;
    }

    static {
        // A static map with one entry, built once when the class loads.
        DEFAULT_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "37224"));
    }

    public BalanceInfoMethod() {
        this.name = "getBalanceInfo";
        this.access = AccessLevel.PRIVATE;
    }
}
