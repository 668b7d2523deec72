/*
 * Maps integer surprise status codes to readable names in a fixed table, offering no lookup method
 * of its own.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class SurpriseStatusNames {

    public static final SurpriseStatusNames INSTANCE = new SurpriseStatusNames();
    /**
     * The codes are sparse, so a get for an absent code such as 2 yields null.
     */
    public static final Map<Integer, String> names = MapsKt.mapOf(
            new Pair<>(0, "unknown"),
            new Pair<>(1, "to_be_started"),
            new Pair<>(10, "bidding"),
            new Pair<>(16, "success_ordering"),
            new Pair<>(20, "complete"),
            new Pair<>(30, "surprise_set_success"),
            new Pair<>(31, "surprise_set_fail"),
            new Pair<>(32, "surprise_set_lottery_in_progress"),
            new Pair<>(33, "surprise_set_lottery_result")
    );
}
