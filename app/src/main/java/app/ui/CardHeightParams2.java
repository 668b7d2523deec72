/*
 * Bridge parameter model with the same required numeric cardHeight key, consumed by the broadcast
 * handler and passed on to listeners.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface CardHeightParams2 extends XBaseParamModel {

    @BridgeProperty(keyPath = "cardHeight", isGetter = true, required = true)
    Number getCardHeight();
}
