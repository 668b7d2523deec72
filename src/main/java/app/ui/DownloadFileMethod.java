/*
 * Abstract bridge method x.downloadFile, listing seven parameter keys and five result keys that
 * match DownloadFileParams and DownloadFileResult. It uses @BridgeMethod instead of
 * @BridgeMethodInfo, and its access level is PROTECT. Both overrides return the final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class DownloadFileMethod
        extends BaseBridgeMethod6<DownloadFileParams, DownloadFileResult> {
    public static final Map<String, Object> ticketMap = MapUtils.mapOf(
            new Pair<>("TicketID", "37737")
    );

    @BridgeMethod(
            name = "x.downloadFile",
            params = {
                "url", "params", "header", "extension", "saveToAlbum", "needCommonParams", "timeoutInterval"
            },
            results = {
                "httpCode", "clientCode", "header", "filePath", "response"
            }
    )
    public final String name = "x.downloadFile";

    public final AccessLevel access = AccessLevel.PROTECT;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
