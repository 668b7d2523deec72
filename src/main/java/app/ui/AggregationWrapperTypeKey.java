package app.ui;

import java.util.List;

/**
 * Stateless key for lists of MessageRequestSimConvInfo. Every instance reports the same TAG, so
 * instances are interchangeable by tag.
 */
public final class AggregationWrapperTypeKey
        implements TagSupplier<List<? extends MessageRequestSimConvInfo>> {

    public static final String TAG = "message_request_aggregation_wrapper_type";

    /** Singleton instance. */
    public static final AggregationWrapperTypeKey INSTANCE = new AggregationWrapperTypeKey();

    /** Returns the tag string for this key. */
    @Override
    public String getTag() {
        return TAG;
    }

    // Keeps the singleton identity on deserialization.
    private final Object readResolve() {
        return INSTANCE;
    }
}
