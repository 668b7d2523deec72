/*
 * Result model of the gallery call, carrying one required numeric code that the getter and setter
 * share through the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@IdlResultModel
public interface GalleryResult extends XBaseResultModel {

    @XBridgeParamField(isGetter = true, keyPath = "code", required = true)
    Number getCode();

    @XBridgeParamField(isGetter = false, keyPath = "code", required = true)
    void setCode(Number code);
}
