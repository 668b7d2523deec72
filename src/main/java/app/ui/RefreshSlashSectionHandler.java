/*
 * Bridge handler that refreshes one slash section. It resolves the session's container and builds
 * a request from the container's POI id and scene, the section's SlashParam serialized to JSON,
 * and the caller's query parameters. SlashSectionCallback then completes the bridge call with the
 * response.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.slash.data.SlashParam;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RefreshSlashSectionHandler extends RefreshSlashSectionMethod {

    @Override
    public void handle(RefreshSlashSectionParams params,
                       CompletionBlock<RefreshSlashSectionResult> block,
                       BridgeContext2 bridgeContext) {
        String sessionId = params.getSessionID();
        // An empty session id fails at once, before any container lookup.
        if (sessionId.length() == 0) {
            BridgeCallbacks.fail(block, 0, "business not math or sessionId is null", null, 4);
            return;
        }

        SlashCallbackBridge callbacks = SlashComponentRegistry.callbacks;
        SlashPageHost container = PoiSessionManager.sessionContainers.get(sessionId);
        // An unknown session also fails; each early failure returns, so no request is sent.
        if (container == null) {
            BridgeCallbacks.fail(block, 0, "did not find slashContainer", null, 4);
            return;
        }

        String instanceId = params.getInstanceId();
        HashMap<String, String> queryParam = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.getBusinessQueryParam().entrySet()) {
            // Values are stringified, so {"page": 2} becomes {"page": "2"}, and LinkedHashMap
            // keeps the source map's iteration order.
            queryParam.put(entry.getKey(), entry.getValue().toString());
        }

        SlashParam slashParam = SlashComponentRegistry.findParam(sessionId, instanceId);

        PoiInfoHolder holder = container.getInfoHolder();
        String poiId = holder.poiId;
        String poiScene = holder.poiScene;
        // 将槽位参数进行json序列化
        String slashParamStr = GsonHelper2.toJson(slashParam);
        SlashRequestParam requestParam = new SlashRequestParam(poiId, poiScene, slashParamStr, queryParam, null, null);

        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        // The container id is null when no bridge SDK context is available.
        String containerID = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;

        // The matched SlashParam is sent as a one-element list, or null when none matched the
        // session and instance.
        container.requestData(
                requestParam,
                instanceId,
                slashParam != null ? Collections.singletonList(slashParam) : null,
                new SlashSectionCallback(block, containerID)
        );
    }
}
