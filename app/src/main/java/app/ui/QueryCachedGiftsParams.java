/*
 * Bridge parameter model for the queryCachedGifts call, carrying one optional numeric page type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface QueryCachedGiftsParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "pageType", required = false)
    Number getPageType();
}
