/*
 * Result model with one required "cookie" string. The handler stores an empty string here when its
 * lookup returns null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GetCookieStringForMusicResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "cookie", isGetter = false, required = true)
    void setCookie(String cookie);

    @BridgeProperty(keyPath = "cookie", isGetter = true, required = true)
    String getCookie();
}
