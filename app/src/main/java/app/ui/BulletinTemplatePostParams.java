/*
 * Typed view of the bridge call's input, where each getter reads the value at its keyPath.
 * bulletinBoardId and postType must be present. The two maps are optional and may come back null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface BulletinTemplatePostParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "bulletinBoardId",
            required = true
    )
    String getBulletinBoardId();

    @BridgeProperty(
            isGetter = true,
            keyPath = "mobExtra",
            required = false
    )
    Map<String, Object> getMobExtra();

    @BridgeProperty(
            isGetter = true,
            keyPath = "postContentMap",
            required = false
    )
    Map<String, Object> getPostContentMap();

    /**
     * This returns a Number, not an int, so callers choose the conversion; the handler truncates
     * it with intValue().
     */
    @BridgeProperty(
            isGetter = true,
            keyPath = "postType",
            required = true
    )
    Number getPostType();
}
