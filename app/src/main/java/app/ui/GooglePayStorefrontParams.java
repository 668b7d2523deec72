package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * getGooglePayStorefront 的参数
 * 空参数对象
 */
@BridgeParamAnnotation
public interface GooglePayStorefrontParams extends XBaseParamModel {}
