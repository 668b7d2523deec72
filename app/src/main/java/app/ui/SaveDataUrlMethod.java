/*
 * Abstract bridge method for x.saveDataURL. Its annotation lists four parameter keys and one
 * result key, filePath, matching SaveDataUrlParams and SaveDataUrlResult. Access is private, and
 * both getters return the final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SaveDataUrlMethod
        extends BaseBridgeMethod6<SaveDataUrlParams, SaveDataUrlResult> {
    public static final Map<String, Object> ticketMap = MapUtils.mapOf(
            new Pair<>("TicketID", "20202")
    );

    @BridgeMethodInfo(
            name = "x.saveDataURL",
            params = {"dataURL", "filename", "extension", "saveToAlbum"},
            results = {"filePath"}
    )
    public final String name = "x.saveDataURL";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
