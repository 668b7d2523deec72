/*
 * Abstract base for the bridge method getSearchReviewAggregationShareData. It fixes the method
 * name and private access. Its annotation lists the parameter and result keys, which match the
 * keyPath values in ReviewAggregationParams and ReviewAggregationResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ReviewAggregationShareMethod extends BaseBridgeMethod6<ReviewAggregationParams, ReviewAggregationResult> {
    /**
     * Static map built once from a single key and value pair and shared by all subclasses.
     */
    public static final Map<String, Object> defaultParams = MapUtilsKt.mapOf(new Pair<>("TicketID", "35368"));
    @BridgeMethod(name = "getSearchReviewAggregationShareData", params = {
            "backtrace",
            "keyword",
            "type",
            "logid",
            "extraRequest",
            "scene",
            "curListLength",
            "count",
            "sessionid",
            "uniqueId",
            "pageContextHashCode"
    }, results = {"statusCode", "reviewAggregation", "cursor", "items", "hasMore"})
    public final String name;
    public final AccessLevel access;

    /**
     * Both fields are set only here, so getName and getAccess return the same values for every
     * subclass.
     */
    public ReviewAggregationShareMethod() {
        name = "getSearchReviewAggregationShareData";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
