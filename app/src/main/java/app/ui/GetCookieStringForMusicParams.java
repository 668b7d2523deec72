/*
 * Param model exposing the required "url" string, which the handler passes to the cookie lookup.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GetCookieStringForMusicParams extends XBaseParamModel {
    @BridgeProperty(keyPath = "url", isGetter = true, required = true)
    String getUrl();
}
