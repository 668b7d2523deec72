/*
 * Declares the bridge method's fixed name and private access level. The annotation lists the
 * parameter keys, and the behavior is left to subclasses because the class is abstract.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenReviewPageMethod
        extends BaseBridgeMethod<OpenReviewPageParams, ReviewEntranceResult> {

    public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(
            new Pair<>("TicketID", "40444")
    );

    public final AccessLevel access = AccessLevel.PRIVATE;
    /**
     * The params list names the same eight keys that OpenReviewPageParams reads, so adding a key
     * means updating both.
     */
    @BridgeMethodDef(name = "ec_open_review_page",
            params = {"review_id", "review_count", "review_count_string",
                    "review_rating", "review_filter_id", "review_filter_type",
                    "review_page_source", "review_enter_from"})
    public final String name = "ec_open_review_page";

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
