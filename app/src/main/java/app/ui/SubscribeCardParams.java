/*
 * Input model for the subscribe card call. It holds an optional channel id, an optional list of
 * numeric category ids and optional nested tracking params, each declared with required = false.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamAnnotation
public interface SubscribeCardParams extends XBaseParamModel {
    /**
     * primitiveClassType declares Number as the element type of the list.
     */
    @BridgeProperty(isGetter = true, keyPath = "categoryIds", primitiveClassType = Number.class, required = false)
    List<Number> getCategoryIds();

    @BridgeProperty(isGetter = true, keyPath = "channelId", required = false)
    Number getChannelId();

    @BridgeProperty(isGetter = true, keyPath = "trackingParams", nestedClassType = NoticeTrackingParams.class, required = false)
    NoticeTrackingParams getTrackingParams();
}
