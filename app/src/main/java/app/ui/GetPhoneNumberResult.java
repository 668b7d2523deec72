/*
 * Result model carrying one required phoneNumber string, with a getter and a setter bound to the
 * same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GetPhoneNumberResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "phoneNumber", required = true)
    String getPhoneNumber();


    @BridgeProperty(isGetter = false, keyPath = "phoneNumber", required = true)
    void setPhoneNumber(String phoneNumber);
}
