/*
 * Base class for the ecOpenPhotoSearch bridge method. It binds PhotoSearchParams to
 * PhotoSearchResult and gives the bridge base class the method name and a private access level
 * through the two getters.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PhotoSearchMethod extends BaseBridgeMethod6<PhotoSearchParams, PhotoSearchResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = PairMaps.mapOf(new Pair("TicketID", "34319"));
    /**
     * The 20 listed keys match the keyPaths declared in PhotoSearchParams; keep both lists in step
     * when adding a parameter.
     */
    @BridgeMethod(name = "ecOpenPhotoSearch", params = {"imageUrl", "enterFrom", "enterMethod", "trafficSourceList", "photoSearchPreviousPage", "photoSearchPreviousSearchType", "rootEnterFromType", "searchEntrance", "photoSearchTypeDetail", "rawPhotoSource", "sourcePageName", "previousPage", "originIsMallTab", "trackId", "photoSearchExtra", "photoProductInfo", "photoSearchModule", "attachProducts", "enterFromSecond", "extra"})
    public final String name = "ecOpenPhotoSearch";
    /**
     * Returned by getAccess; the name field likewise has to match the annotation's name.
     */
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
