/*
 * Parameter model for x.sendSecuritySolutionData with seven required keys and two optional maps,
 * extra and payload. SendSecuritySolutionHandler forwards source, target, channel, service, API,
 * timeCost, extra and needIntercept to the report helper.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface SendSecuritySolutionParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "source"
    )
    String getSource();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "target"
    )
    String getTarget();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "channel"
    )
    String getChannel();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "service"
    )
    String getService();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "API"
    )
    String getAPI();

    /**
     * Declared as Number, so it may arrive as an integer or a decimal. The handler passes its
     * toString() value: 12 becomes "12" and 12.5 becomes "12.5".
     */
    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "timeCost"
    )
    Number getTimeCost();

    /**
     * Returns a primitive boolean, so the value handed to the reporter is always true or false.
     */
    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "needIntercept"
    )
    boolean getNeedIntercept();

    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "extra"
    )
    Map<String, Object> getExtra();

    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "payload"
    )
    Map<String, Object> getPayload();
}
