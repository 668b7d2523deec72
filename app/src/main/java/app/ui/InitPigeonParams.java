/*
 * Parameter model for the ecim.init bridge call, where each getter reads one key of the incoming
 * params by its keyPath. Twelve of the thirteen keys are required; only idcRegion is optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@EmptyMarkerAnnotation1
public interface InitPigeonParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "apiUrl", required = true)
    String getApiUrl();

    /**
     * Numeric ids arrive as Number, so callers choose the integral width when unboxing, for
     * example appId.longValue().
     */
    @BridgeProperty(isGetter = true, keyPath = "appId", required = true)
    Number getAppId();

    @BridgeProperty(isGetter = true, keyPath = "appKey", required = true)
    String getAppKey();

    @BridgeProperty(isGetter = true, keyPath = "bizServiceId", required = true)
    Number getBizServiceId();

    @BridgeProperty(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeProperty(isGetter = true, keyPath = "fpId", required = true)
    Number getFpId();

    @BridgeProperty(isGetter = true, keyPath = "frontierServiceId", required = true)
    Number getFrontierServiceId();

    /**
     * frontierUrls is an untyped list whose element types are not constrained here, so readers
     * must check each entry.
     */
    @BridgeProperty(isGetter = true, keyPath = "frontierUrls", required = true)
    List<Object> getFrontierUrls();

    @BridgeProperty(isGetter = true, keyPath = "idcRegion", required = false)
    String getIdcRegion();

    @BridgeProperty(isGetter = true, keyPath = "imUserId", required = true)
    String getImUserId();

    @BridgeProperty(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();

    @BridgeProperty(isGetter = true, keyPath = "token", required = true)
    String getToken();

    @BridgeProperty(isGetter = true, keyPath = "wsUrl", required = true)
    String getWsUrl();
}
