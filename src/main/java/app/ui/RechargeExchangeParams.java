package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * Every field is optional and may be null. Numeric fields are typed Number because the bridge may
 * deliver any numeric type; callers convert them. isPeriodicPayout is a Number, not a Boolean, and
 * is read with intValue.
 */
public interface RechargeExchangeParams extends XBaseModel {
    @BridgeField(isGetter = true, keyPath = "balance", required = false)
    String getBalance();

    @BridgeField(isGetter = true, keyPath = "currencyCode", required = false)
    String getCurrencyCode();

    @BridgeField(isGetter = true, keyPath = "symbol", required = false)
    String getSymbol();

    @BridgeField(isGetter = true, keyPath = "keepDot", required = false)
    Number getKeepDot();

    @BridgeField(isGetter = true, keyPath = "maxCoins", required = false)
    Number getMaxCoins();

    @BridgeField(isGetter = true, keyPath = "basePackageId", required = false)
    Number getBasePackageId();

    @BridgeField(isGetter = true, keyPath = "basePackagePrice", required = false)
    Number getBasePackagePrice();

    @BridgeField(isGetter = true, keyPath = "realDot", required = false)
    Number getRealDot();

    @BridgeField(isGetter = true, keyPath = "way", required = false)
    Number getWay();

    @BridgeField(isGetter = true, keyPath = "localPriceRealDot", required = false)
    Number getLocalPriceRealDot();

    @BridgeField(isGetter = true, keyPath = "localKeepDot", required = false)
    Number getLocalKeepDot();

    @BridgeField(isGetter = true, keyPath = "localPrice", required = false)
    Number getLocalPrice();

    @BridgeField(isGetter = true, keyPath = "exchangeTypeForFirst", required = false)
    Number getExchangeTypeForFirst();

    @BridgeField(isGetter = true, keyPath = "isPeriodicPayout", required = false)
    Number isPeriodicPayout();
}
