/*
 * Typed view of the streamPlayerControl arguments. The three keys arrive as optional numbers, not
 * booleans, so any of them may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface StreamPlayerControlParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "mix_video_ios", required = false)
    Number getMixVideoIos();

    @BridgeProperty(isGetter = true, keyPath = "mute", required = false)
    Number getMute();

    @BridgeProperty(isGetter = true, keyPath = "pause", required = false)
    Number getPause();
}
