/*
 * Declares the parameters read by the didUpdateBulletinAccountInfo bridge call: a required
 * bulletinBoardId string and an optional pinToInbox number.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface BulletinAccountParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "bulletinBoardId", required = true)
    String getBulletinBoardId();

    @BridgeProperty(isGetter = true, keyPath = "pinToInbox", required = false)
    Number getPinToInbox();
}
