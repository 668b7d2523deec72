package app.ui;

import kotlin.Pair;

public final class DmSearchDbMetrics {
    public static final int DEFAULT_COUNT = 0;

    // Returns a sampled (about 0.1%) db operation event, or null when not sampled.
    public static Pair buildSampledEvent(int operationCount, long cost, Integer businessType, String operationType, boolean success) {
        Pair pair = null;
        // Math.random is uniform over [0,1), so roughly one call in a thousand passes this check.
        if (Math.random() < 0.001F) {
            // Every value is turned into a string: success becomes "1" or "0", and a null
            // businessType becomes "null" through String.valueOf.
            pair = new Pair("dm_search_db_operation", MapUtilsKt.mutableMapOf(new Pair[]{new Pair("operation_type", operationType), new Pair("business_type", String.valueOf(businessType)), new Pair("operation_count", String.valueOf(operationCount)), new Pair("is_success", String.valueOf(success ? 1L : 0L)), new Pair("db_operation_cost", String.valueOf(cost))}));
        }
        return pair;
    }
}
