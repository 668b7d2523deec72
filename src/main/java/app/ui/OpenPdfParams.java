/*
 * Declares the input model for the PDF bridge method, exposing one required string read from the
 * "url" key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface OpenPdfParams extends XBaseParamModel {

    @BridgeGetterAnnotation(
            keyPath = "url",
            required = true,
            isGetter = true
    )
    String getUrl();

}
