/*
 * Declares the result model of the card OCR bridge call as getter and setter pairs on three keys.
 * Only outcome is marked required; CcdcOcrCallback sets it to "Success" or "UserCancel" and fills
 * cardNumber and expireDate.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface CcdcOcrResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "cardNumber", required = false)
    String getCardNumber();

    @BridgeProperty(isGetter = true, keyPath = "expireDate", required = false)
    String getExpireDate();

    @BridgeProperty(isGetter = true, keyPath = "outcome", required = true)
    String getOutcome();

    @BridgeProperty(isGetter = false, keyPath = "cardNumber", required = false)
    void setCardNumber(String str);

    @BridgeProperty(isGetter = false, keyPath = "expireDate", required = false)
    void setExpireDate(String str);

    @BridgeProperty(isGetter = false, keyPath = "outcome", required = true)
    void setOutcome(String str);
}
