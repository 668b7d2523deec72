/*
 * Bridge result model for the ad dislike call: one required "code" field, limited to 1, 0, -1 or
 * -2 and read and written under the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface DislikeResultModel extends XBaseResultModel {

    @BridgeProperty(keyPath = "code", isGetter = true, required = true, isEnum = true)
    @BridgeEnumOption(option = {1, 0, -1, -2})
    Number getCode();

    @BridgeProperty(keyPath = "code", isGetter = false, required = true, isEnum = true)
    @BridgeEnumOption(option = {1, 0, -1, -2})
    void setCode(Number code);

}
