/*
 * Bridge model for an original image: optional height, width, uri and string URL list, each mapped
 * from its named key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface OriginImageModel extends XBaseModel {
    @BridgeKey(isGetter = true, keyPath = "height", required = false)
    Number getHeight();

    @BridgeKey(isGetter = true, keyPath = "uri", required = false)
    String getUri();

    @BridgeKey(isGetter = true, keyPath = "url_list", primitiveClassType = String.class, required = false)
    List<String> getUrlList();

    @BridgeKey(isGetter = true, keyPath = "width", required = false)
    Number getWidth();
}
