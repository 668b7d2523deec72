/*
 * Declares the service lifecycle hooks, the preview cache store and lookup, and the one-stop setup
 * and subscribe-info requests that PcsServiceImpl implements. Two methods return RequestStream
 * objects for the caller to use.
 */
package app.ui;

import java.util.Map;

import webcast.api.sub.SMBPreviewResponse;
import webcast.api.sub.SMBSetupInfoResponse;

interface PcsService {
    void destroy();

    RequestStream<ApiResponse<SMBSetupInfoResponse.ResponseData>> getSMBOneStopSetupState(String anchorId, boolean isPreviewOpen);

    void init();

    void refreshSubscribeInfo(Map<String, ? extends Object> map);

    void release();

    void start();

    void cacheSmbPreview(String roomId, String secAnchorId, SMBPreviewResponse.ResponseData data, String enterFrom);

    ServiceState getState();

    RequestStream updateOneStopSetupState(int scene, int updatedTask, String secAnchorId);

    boolean isPreviewMissing(String roomId, String secAnchorId);
}
