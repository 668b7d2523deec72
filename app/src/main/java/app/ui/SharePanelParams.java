/*
 * Typed view of the sharePanel call's arguments, one getter per JSON key. All four keys are
 * optional, so callers must allow each value to be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SharePanelParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "desc", required = false)
    String getDesc();

    @BridgeProperty(isGetter = true, keyPath = "image", required = false)
    String getImage();

    @BridgeProperty(isGetter = true, keyPath = "title", required = false)
    String getTitle();

    @BridgeProperty(isGetter = true, keyPath = "url", required = false)
    String getUrl();
}
