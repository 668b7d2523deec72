/*
 * Bridge parameter model exposing the required numeric cardHeight value that the stellar card
 * height handler reads from each call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface CardHeightParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "cardHeight", isGetter = true, required = true)
    Number getCardHeight();
}
