/*
 * Bridge parameter model with two optional Boolean flags, read from the animated and
 * enterFullscreen keys of the incoming bridge call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface EnterFullscreenParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "animated", required = false)
    Boolean getAnimated();

    @BridgeProperty(isGetter = true, keyPath = "enterFullscreen", required = false)
    Boolean getEnterFullscreen();
}
