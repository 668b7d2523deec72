/*
 * Bridge parameter model whose single required field, giftId, is read as a Number from the call's
 * input.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@XBridgeParamModel
public interface GiftInfoParams extends XBaseParamModel {
    @XBridgeField(isGetter = true, keyPath = "giftId", required = true)
    Number getGiftId();
}
