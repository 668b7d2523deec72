/*
 * Result model for the playable_style call, exposing one required string under the key
 * playable_style through a setter and a getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface PlayableStyleResultModel extends XBaseResultModel {
    @BridgeModelField(isGetter = false, keyPath = "playable_style", required = true)
    void setPlayableStyle(String str);
    
    @BridgeModelField(isGetter = true, keyPath = "playable_style", required = true)
    String getPlayableStyle();
}
