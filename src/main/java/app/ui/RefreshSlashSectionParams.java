/*
 * Bridge input model for refreshSlashSection; each getter is bound to the key in its annotation,
 * and all three keys are required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface RefreshSlashSectionParams extends XBaseParamModel {
    @BridgeParam(
            isGetter = true,
            keyPath = "sessionID",
            required = true
    )
    String getSessionID();

    @BridgeParam(
            isGetter = true,
            keyPath = "instanceId",
            required = true
    )
    String getInstanceId();

    /**
     * Values may be of any type; RefreshSlashSectionHandler turns each one into a string.
     */
    @BridgeParam(
            isGetter = true,
            keyPath = "businessQueryParam",
            required = true
    )
    Map<String, Object> getBusinessQueryParam();
}
