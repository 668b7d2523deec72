/*
 * Abstract bridge method exposed as download_click with private access, taking AppDownloadParams
 * and returning an empty DownloadClickResult; subclasses implement the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class DownloadClickBridge extends BaseBridgeMethod<AppDownloadParams, DownloadClickResult> {
    public static final Map<String, Object> TICKET_ID_PARAMS = PairMaps.of(new Pair("TicketID", "38965"));
    /**
     * The annotation names ten parameter keys, from extParam through skan_parameters, under the
     * exposed name.
     */
    @BridgeMethodAnnotation(name = "download_click", params = {"extParam", "app_id", "direct_download", "preload_web", "creative_id", "log_extra", "download_url", "app_store_enabled", "app_store_reuse_disabled", "skan_parameters"})
    public final String name = "download_click";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
