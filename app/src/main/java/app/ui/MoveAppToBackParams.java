/*
 * Parameter model for the MoveAppToBack call, carrying one required boolean read through
 * isCloseCurrentActivity.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface MoveAppToBackParams extends XBaseParamModel {
    // 是否关闭当前页面
    @BridgeProperty(keyPath = "isCloseCurrentActivity", isGetter = true, required = true)
    boolean isCloseCurrentActivity();
}
