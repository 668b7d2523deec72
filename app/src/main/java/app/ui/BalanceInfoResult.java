/*
 * Result model for the balance bridge call, with three required Number fields: coinBalance,
 * ugBalance and liveBalance. For each field, a getter and a setter are tied through
 * @BridgeProperty to the same keyPath, so reading and writing use one key. The isGetter flag tells
 * the bridge which method of the pair does which job.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface BalanceInfoResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "coinBalance", isGetter = true, required = true)
    Number getCoinBalance();

    @BridgeProperty(keyPath = "coinBalance", isGetter = false, required = true)
    void setCoinBalance(Number coinBalance);

    @BridgeProperty(keyPath = "ugBalance", isGetter = true, required = true)
    Number getUgBalance();

    @BridgeProperty(keyPath = "ugBalance", isGetter = false, required = true)
    void setUgBalance(Number ugBalance);

    @BridgeProperty(keyPath = "liveBalance", isGetter = true, required = true)
    Number getLiveBalance();

    @BridgeProperty(keyPath = "liveBalance", isGetter = false, required = true)
    void setLiveBalance(Number liveBalance);
}
