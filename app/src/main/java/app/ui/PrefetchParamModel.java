/*
 * Declares the single required requestId parameter that the prefetch bridge method takes.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

// 预加载参数定义（IDL风格）
@BridgeParamAnnotation
public interface PrefetchParamModel extends XBaseParamModel {

    @BridgeProperty(keyPath = "requestId", isGetter = true, required = true)
    String getRequestId();
}
