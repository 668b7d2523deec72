/*
 * Declares the inputs of the card OCR bridge call: three required strings plus the optional
 * showSecurityTips and timeout, held as boxed Boolean and Number.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModelAnnotation
public interface CcdcOcrParams extends XBaseParamModel {
    /**
     * CcdcOcrCallback reads this on each of its paths to tag the events it reports.
     */
    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "merchantID", required = true)
    String getMerchantID();

    @BridgeProperty(isGetter = true, keyPath = "merchantUserID", required = true)
    String getMerchantUserID();

    @BridgeProperty(isGetter = true, keyPath = "showSecurityTips", required = false)
    Boolean getShowSecurityTips();

    @BridgeProperty(isGetter = true, keyPath = "timeout", required = false)
    Number getTimeout();
}
