/*
 * Base bridge method for the "ecEditVideoCover" call, which takes video_id and image_url and
 * answers with filePath and editInfo. The base fixes the name and a private access level, and
 * subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcEditVideoCoverMethodBase extends BridgeMethod<EditVideoCoverParams, EditVideoCoverResultModel> {
    @ServiceMethod(name = "ecEditVideoCover", params = {"video_id", "image_url"}, results = {"filePath", "editInfo"})
    public final String name;
    public final AccessLevel access;
    /**
     * Static map filled once when the class loads, holding a single key-value pair.
     */
    public static final Map<String, Object> ticketInfo;

    public EcEditVideoCoverMethodBase() {
        this.name = "ecEditVideoCover";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    static {
        ticketInfo = MapsKt.mapOf(new Pair("TicketID", "37796"));
    }
}
