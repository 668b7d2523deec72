/*
 * Bridge parameter interface that exposes the required "gift_id" and "gift_skin_id" keys as Number
 * getters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SwitchGiftIconParamModel extends XBaseParamModel {
    @BridgeProperty(
        keyPath = "gift_id",
        isGetter = true,
        required = true
    )
    Number getGiftId();

    @BridgeProperty(
        keyPath = "gift_skin_id",
        isGetter = true,
        required = true
    )
    Number getGiftSkinId();

}
