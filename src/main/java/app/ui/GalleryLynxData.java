/*
 * Declares an optional url and businessData string, each read from the bridge key of the same
 * name, for a nested gallery parameter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface GalleryLynxData extends XBaseModel {

    @XBridgeParamField(isGetter = true, keyPath = "url", required = false)
    String getUrl();

    @XBridgeParamField(isGetter = true, keyPath = "businessData", required = false)
    String getBusinessData();
}
