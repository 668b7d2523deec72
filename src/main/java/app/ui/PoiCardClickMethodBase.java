/*
 * Declares the POI card click bridge method, fixing its name and private access in the
 * constructor. It also holds a default parameter map with one entry, built at class load.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PoiCardClickMethodBase extends BaseBridgeMethod6<PoiCardClickParams, Object> {

    @BridgeMethodInfo(name = "searchPoiCardClick", params = "params")
    public final String name;
    public final AccessLevel access;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    public PoiCardClickMethodBase() {
        this.name = "searchPoiCardClick";
        this.access = AccessLevel.PRIVATE;
    }

    public static final Map<String, Object> defaultParams;

    static {
        // Holds one string-to-string pair.
        defaultParams = MapsKt.mapOf(
            new Pair<>("TicketID", "40299")
        );
    }
}
