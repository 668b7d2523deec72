/*
 * Parameter model for the microphone permission bridge call, with getters bound to keyPaths.
 * enterFrom and requestId are marked required. merchantId, merchantUid and
 * showInAppPopupIfUndecided are optional, and the last is a boxed Boolean, so unboxing it without
 * a null check can throw.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface MicrophonePermissionParams extends XBaseParamModel {
    @ModelProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @ModelProperty(isGetter = true, keyPath = "merchantId", required = false)
    String getMerchantId();

    @ModelProperty(isGetter = true, keyPath = "merchantUid", required = false)
    String getMerchantUid();

    @ModelProperty(isGetter = true, keyPath = "requestId", required = true)
    String getRequestId();

    @ModelProperty(isGetter = true, keyPath = "showInAppPopupIfUndecided", required = false)
    Boolean getShowInAppPopupIfUndecided();
}
