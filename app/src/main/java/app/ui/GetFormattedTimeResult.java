/*
 * Result model for the formatted-time call, with getter and setter pairs bound to the required
 * keys "time_string" and "is_hour_24_format". GetFormattedTimeMethod3 sets both fields before it
 * sends success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GetFormattedTimeResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "is_hour_24_format", required = true)
    Boolean isHour24Format();

    @BridgeProperty(isGetter = false, keyPath = "is_hour_24_format", required = true)
    void setHour24Format(Boolean bool);

    @BridgeProperty(isGetter = false, keyPath = "time_string", required = true)
    void setTimeString(String timeString);

    @BridgeProperty(isGetter = true, keyPath = "time_string", required = true)
    String getTimeString();
}
