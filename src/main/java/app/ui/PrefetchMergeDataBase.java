/*
 * Base for the ecSetPrefetchMergeData bridge method. It fixes the method's name and PRIVATE
 * access, and names PrefetchMergeDataParams and PrefetchMergeDataResult as its models.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PrefetchMergeDataBase extends CaijingPredictHook<PrefetchMergeDataParams, PrefetchMergeDataResult> {

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "35142"));

    /**
     * Declares five params and the single status result for reflective reading of this superclass
     * field.
     */
    @BridgeMethodInfo(name = "ecSetPrefetchMergeData", params = {"channel", "data", "clear", "uniqueKey", "source"}, results = {"status"})
    public final String name = "ecSetPrefetchMergeData";

    @Override
    public final String getName() {
        return this.name;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    /**
     * Returning non-null model classes lets CanIUseHandler try building lists from them instead of
     * defaulting to empty lists.
     */
    @Override
    public final Class<? extends PrefetchMergeDataParams> provideParamModel() {
        return PrefetchMergeDataParams.class;
    }

    @Override
    public final Class<? extends PrefetchMergeDataResult> provideResultModel() {
        return PrefetchMergeDataResult.class;
    }
}
