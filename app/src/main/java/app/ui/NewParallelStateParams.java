/*
 * Bridge parameter model exposing two optional string getters, read from the comment and tips
 * keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface NewParallelStateParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    @BridgeProperty(isGetter = true, keyPath = "tips", required = false)
    String getTips();
}
