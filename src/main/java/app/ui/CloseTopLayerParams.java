/*
 * Parameter model for ecPdpCloseTopLayer: a required pdpUniqueId and a required animateDirection
 * enum whose BridgeIntOptions restrict it to 0 or 1.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface CloseTopLayerParams extends XBaseParamModel {
    @BridgeIntOptions(option = {0, 1})
    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "animateDirection", required = true)
    Number getAnimateDirection();

    @BridgeProperty(isGetter = true, keyPath = "pdpUniqueId", required = true)
    String getPdpUniqueId();
}
