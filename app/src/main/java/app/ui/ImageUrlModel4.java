/*
 * Describes an image with optional width, height, uri and url_list. The primitiveClassType
 * attribute marks the url_list elements as String. CoverImageModel2 uses this type for origin_url.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ImageUrlModel4 extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "height", required = false)
    Number getHeight();

    @BridgeProperty(isGetter = true, keyPath = "uri", required = false)
    String getUri();

    @BridgeProperty(isGetter = true, keyPath = "url_list", primitiveClassType = String.class, required = false)
    List<String> getUrlList();

    @BridgeProperty(isGetter = true, keyPath = "width", required = false)
    Number getWidth();
}
