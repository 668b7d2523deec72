package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Each balance has a getter and a setter on the same key, so both read and write one field.
 */
@EmptyMarkerAnnotation2
public interface BalanceInfoResult extends XBaseResultModel {
    /**
     * All three keys are required; Number allows integer or decimal values.
     */
    @BridgeField(keyPath = "coinBalance", isGetter = true, required = true)
    Number getCoinBalance();

    @BridgeField(keyPath = "coinBalance", isGetter = false, required = true)
    void setCoinBalance(Number coinBalance);

    @BridgeField(keyPath = "ugBalance", isGetter = true, required = true)
    Number getUgBalance();

    @BridgeField(keyPath = "ugBalance", isGetter = false, required = true)
    void setUgBalance(Number ugBalance);

    @BridgeField(keyPath = "liveBalance", isGetter = true, required = true)
    Number getLiveBalance();

    @BridgeField(keyPath = "liveBalance", isGetter = false, required = true)
    void setLiveBalance(Number liveBalance);
}
