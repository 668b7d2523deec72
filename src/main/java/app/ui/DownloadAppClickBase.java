/*
 * Abstract IDL bridge base for download_app_click, typed with its params and result models. It
 * returns the snake_case name and PRIVATE access, and its annotation lists app_id, direct_download
 * and component_type.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class DownloadAppClickBase extends IdlBridgeMethodBase<DownloadAppClickParams, DownloadAppClickResult> {

    public static final Map<String, Object> TICKET = CollectionHelpers.mapOf(new Pair<>("TicketID", "38898"));

    @BridgeMethodInfo(
            name = "download_app_click",
            params = {"app_id", "direct_download", "component_type"}
    )
    public final String name = "download_app_click";

    public final AccessLevel downloadAppClickAccessLevel = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return downloadAppClickAccessLevel;
    }

    @Override
    public final String getName() {
        return name;
    }
}
