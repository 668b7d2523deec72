/*
 * Nested model carrying one optional verifyId string for the set-session-id parameters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SetCachedFpVerifyContext extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "verifyId", required = false)
    String getVerifyId();
}
