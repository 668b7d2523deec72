/*
 * Abstract base declaring minis.getDramaInfo, which takes clientKey, albumId, episodeId and vid
 * and returns data. Unlike the other bridge bases shown, its access is PUBLIC, and both name and
 * access are final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MinisDramaInfoMethodBase extends BaseBridgeMethod6<MinisDramaInfoParams, MinisDramaInfoResult> {
    public static final Map<String, Object> TICKET_IDS = MapsKt.mapOf(new Pair("TicketID", "40559"));

    @BridgeMethod(name = "minis.getDramaInfo", params = {"clientKey", "albumId", "episodeId", "vid"}, results = "data")
    public final String name = "minis.getDramaInfo";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
