/*
 * Parameter shape for the play-start bridge call, with one required string read from the key
 * playName.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface PlayStartParamModel extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "playName", required = true)
    String getPlayName();
}
