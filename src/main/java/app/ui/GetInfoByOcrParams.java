/*
 * Typed view of the OCR bridge call's parameters, where each getter reads one key from the call's
 * input.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface GetInfoByOcrParams extends XBaseParamModel {
    
    /**
     * Every key is declared not required, so each getter may return null when the caller leaves it
     * out.
     */
    @BridgeParamGetter(isGetter = true, keyPath = "merchant_id", required = false)
    String getMerchantId();
    
    @BridgeParamGetter(isGetter = true, keyPath = "merchant_user_id", required = false)
    String getMerchantUserId();
    
    @BridgeParamGetter(isGetter = true, keyPath = "nonce", required = false)
    String getNonce();
    
    /**
     * The boxed Integer lets a missing mode come back as null rather than a default number.
     */
    @BridgeParamGetter(isGetter = true, keyPath = "ocr_mode", required = false)
    Integer getOcrMode();
}
