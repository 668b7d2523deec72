/*
 * Parameters for the formatted-time call: a required pattern under "formate_str" and a required
 * numeric timestamp under "time_stamp".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GetFormattedTimeParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "formate_str", required = true)
    String getFormateStr();

    /**
     * The value is a Number, so the handler converts it to a long.
     */
    @BridgeProperty(isGetter = true, keyPath = "time_stamp", required = true)
    Number getTimeStamp();
}
