/*
 * Optional exchange figures passed to the recharge panel through the bridge, each read from the
 * JSON key in its keyPath. Any getter may return null, and the numeric ones are typed as Number,
 * so callers must narrow them, as OpenRechargePanelMethod does into Integer or Long.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface RechargeExchangeParams extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "balance", required = false)
    String getBalance();

    @BridgeProperty(isGetter = true, keyPath = "currencyCode", required = false)
    String getCurrencyCode();

    @BridgeProperty(isGetter = true, keyPath = "symbol", required = false)
    String getSymbol();

    /**
     * keepDot is narrowed to Integer downstream, so a fractional value loses its fraction.
     */
    @BridgeProperty(isGetter = true, keyPath = "keepDot", required = false)
    Number getKeepDot();

    @BridgeProperty(isGetter = true, keyPath = "maxCoins", required = false)
    Number getMaxCoins();

    @BridgeProperty(isGetter = true, keyPath = "basePackageId", required = false)
    Number getBasePackageId();

    @BridgeProperty(isGetter = true, keyPath = "basePackagePrice", required = false)
    Number getBasePackagePrice();

    @BridgeProperty(isGetter = true, keyPath = "realDot", required = false)
    Number getRealDot();

    @BridgeProperty(isGetter = true, keyPath = "way", required = false)
    Number getWay();

    @BridgeProperty(isGetter = true, keyPath = "localPriceRealDot", required = false)
    Number getLocalPriceRealDot();

    @BridgeProperty(isGetter = true, keyPath = "localKeepDot", required = false)
    Number getLocalKeepDot();

    @BridgeProperty(isGetter = true, keyPath = "localPrice", required = false)
    Number getLocalPrice();

    @BridgeProperty(isGetter = true, keyPath = "exchangeTypeForFirst", required = false)
    Number getExchangeTypeForFirst();

    /**
     * Despite the is prefix this returns a Number, not a boolean, and the recharge method converts
     * it with intValue.
     */
    @BridgeProperty(isGetter = true, keyPath = "isPeriodicPayout", required = false)
    Number isPeriodicPayout();
}
