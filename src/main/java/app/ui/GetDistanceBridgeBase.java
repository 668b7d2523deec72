/*
 * Base for the ec_page_get_distance bridge method, fixing its name and access level and declaring
 * brick_name as the parameter and is_bottom and distance as results. A static map holds fixed
 * metadata for the method. Subclasses supply handle and receive the typed param and result models
 * through BaseBridgeMethod6.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

// ec_page_get_distance: Bridge Base Model
public abstract class GetDistanceBridgeBase extends BaseBridgeMethod6<BrickNameParamModel, DistanceResultModel> {
    @BridgeMethod(name = "ec_page_get_distance", params = {"brick_name"}, results = {"is_bottom", "distance"})
    public final String name;
    public final AccessLevel access;
    /**
     * Built once when the class loads and shared by every instance.
     */
    public static final Map<String, Object> COMMON_PARAMS;

    static {
        COMMON_PARAMS = MapUtilsKt.mapOfPairs(
                new Pair<>("IDLVersion", "1002"),
                new Pair<>("UID", "626263ac9d8cf6002e052a4d"),
                new Pair<>("TicketID", "19689")
        );
    }

    public GetDistanceBridgeBase() {
        this.name = "ec_page_get_distance";
        // PROTECT is the level getAccess hands back for every instance.
        this.access = AccessLevel.PROTECT;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
