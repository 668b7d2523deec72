/*
 * Param model with one required "isMute" flag, read as a primitive boolean rather than a boxed
 * value.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SetAudienceLivePlayerMuteParams extends XBaseParamModel {
    @BridgeProperty(keyPath = "isMute", isGetter = true, required = true)
    boolean isMute();
}
