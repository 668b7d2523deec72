/*
 * Parameter model for the gallery permission bridge call, with each getter bound to a keyPath.
 * enterFrom, permissionType and requestId are marked required. merchantId, merchantUid and
 * showInAppPopupIfUndecided are optional, and the last is a boxed Boolean, so reading it as a
 * primitive without a null check can throw.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GalleryPermissionParams extends XBaseParamModel {
    @ModelProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @ModelProperty(isGetter = true, keyPath = "merchantId", required = false)
    String getMerchantId();

    @ModelProperty(isGetter = true, keyPath = "merchantUid", required = false)
    String getMerchantUid();

    @ModelProperty(isGetter = true, keyPath = "permissionType", required = true)
    String getPermissionType();

    @ModelProperty(isGetter = true, keyPath = "requestId", required = true)
    String getRequestId();

    @ModelProperty(isGetter = true, keyPath = "showInAppPopupIfUndecided", required = false)
    Boolean getShowInAppPopupIfUndecided();
}
