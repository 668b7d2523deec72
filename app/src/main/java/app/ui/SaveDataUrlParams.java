/*
 * Parameter model for x.saveDataURL: dataURL, filename and extension are required strings, and
 * saveToAlbum is optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SaveDataUrlParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "dataURL"
    )
    String getDataURL();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "filename"
    )
    String getFilename();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "extension"
    )
    String getExtension();

    /**
     * Typed as String rather than boolean, so callers pass a text value, and the key may be
     * absent.
     */
    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "saveToAlbum"
    )
    String getSaveToAlbum();
}
