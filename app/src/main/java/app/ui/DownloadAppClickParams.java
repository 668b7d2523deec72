/*
 * Parameter model for download_app_click: a required string app_id, an optional component_type
 * string and an optional numeric direct_download. The handler treats direct_download as set only
 * when its int value is 1.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface DownloadAppClickParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "app_id",
            required = true
    )
    String getAppId();

    @BridgeProperty(
            isGetter = true,
            keyPath = "component_type",
            required = false
    )
    String getComponentType();

    @BridgeProperty(
            isGetter = true,
            keyPath = "direct_download",
            required = false
    )
    Number getDirectDownload();
}
