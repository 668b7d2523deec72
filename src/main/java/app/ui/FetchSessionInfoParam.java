/*
 * Declares the bridge parameter model for fetching session info, with one required sessionID
 * string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface FetchSessionInfoParam extends XBaseParamModel {

    @BridgeModelKey(
            keyPath = "sessionID",
            isGetter = true,
            required = true
    )
    String getSessionID();

}
