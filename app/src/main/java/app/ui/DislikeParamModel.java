/*
 * Bridge parameter model for the ad dislike call, read by SubmitAdDislikeMethod; each of its three
 * string fields maps to a key of the same name and is optional, so a getter may see no value.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface DislikeParamModel extends XBaseParamModel {

    @BridgeProperty(keyPath = "dislikeReasons", isGetter = true, required = false)
    String getDislikeReasons();

    @BridgeProperty(keyPath = "refer", isGetter = true, required = false)
    String getRefer();

    /**
     * "其他原因"
     */
    @BridgeProperty(keyPath = "otherReasons", isGetter = true, required = false)
    String getOtherReasons();

}
