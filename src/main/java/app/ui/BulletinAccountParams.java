package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * bulletinBoardId is required and sent as a string; pinToInbox is optional.
 */
@BridgeParamAnnotation
public interface BulletinAccountParams extends XBaseParamModel {
    @ModelField(isGetter = true, keyPath = "bulletinBoardId", required = true)
    String getBulletinBoardId();

    @ModelField(isGetter = true, keyPath = "pinToInbox", required = false)
    Number getPinToInbox();
}
