/*
 * Declares a bridge model that holds one Boolean, is_sufficient, through a getter and a setter
 * that share that key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface BalanceData extends XBaseModel {
    @BridgeProperty(keyPath = "is_sufficient", required = true, isGetter = true)
    Boolean isSufficient();

    @BridgeProperty(keyPath = "is_sufficient", required = true, isGetter = false)
    void setSufficient(Boolean value);
}
