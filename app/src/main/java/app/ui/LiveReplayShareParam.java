/*
 * Param model for LiveReplayShare with seven string inputs. contentPb, contentDesc and imageURL
 * are required, while anchorId, enterFrom, enterFromPage and roomId are optional.
 * LiveReplayShareHandler passes the whole model to the share runnable rather than reading the
 * fields itself.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface LiveReplayShareParam extends XBaseParamModel {
    @BridgeProperty(keyPath = "anchorId", isGetter = true, required = false)
    String getAnchorId();

    @BridgeProperty(keyPath = "contentDesc", isGetter = true, required = true)
    String getContentDesc();

    @BridgeProperty(keyPath = "contentPb", isGetter = true, required = true)
    String getContentPb();

    @BridgeProperty(keyPath = "enterFrom", isGetter = true, required = false)
    String getEnterFrom();

    @BridgeProperty(keyPath = "enterFromPage", isGetter = true, required = false)
    String getEnterFromPage();

    @BridgeProperty(keyPath = "imageURL", isGetter = true, required = true)
    String getImageURL();

    @BridgeProperty(keyPath = "roomId", isGetter = true, required = false)
    String getRoomId();
}
