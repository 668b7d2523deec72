package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

/**
 * Parameters of the ecim.init call. Every key is required except idcRegion, which may be absent.
 */
@EmptyMarkerAnnotation1
public interface InitPigeonParams extends XBaseParamModel {

    @BridgeField(isGetter = true, keyPath = "apiUrl", required = true)
    String getApiUrl();

    /**
     * Numeric ids arrive as Number, so each caller picks the width it reads, such as intValue or
     * longValue.
     */
    @BridgeField(isGetter = true, keyPath = "appId", required = true)
    Number getAppId();

    @BridgeField(isGetter = true, keyPath = "appKey", required = true)
    String getAppKey();

    @BridgeField(isGetter = true, keyPath = "bizServiceId", required = true)
    Number getBizServiceId();

    @BridgeField(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeField(isGetter = true, keyPath = "fpId", required = true)
    Number getFpId();

    @BridgeField(isGetter = true, keyPath = "frontierServiceId", required = true)
    Number getFrontierServiceId();

    /**
     * Elements come through as Object, so nothing here enforces their type.
     */
    @BridgeField(isGetter = true, keyPath = "frontierUrls", required = true)
    List<Object> getFrontierUrls();

    @BridgeField(isGetter = true, keyPath = "idcRegion", required = false)
    String getIdcRegion();

    @BridgeField(isGetter = true, keyPath = "imUserId", required = true)
    String getImUserId();

    @BridgeField(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();

    @BridgeField(isGetter = true, keyPath = "token", required = true)
    String getToken();

    @BridgeField(isGetter = true, keyPath = "wsUrl", required = true)
    String getWsUrl();
}
