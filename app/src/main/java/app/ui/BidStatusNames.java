/*
 * Maps integer bid status codes to readable names through one fixed table, with a lookup that
 * never returns null.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class BidStatusNames {

    public static final BidStatusNames INSTANCE = new BidStatusNames();

    /**
     * The codes are sparse and unordered, so a code absent here, such as 3, is named by nameOf as
     * unknown_3.
     */
    public static final Map<Integer, String> names = MapsKt.mapOf(
            new Pair<>(0, "unknown"),
            new Pair<>(1, "to_be_started"),
            new Pair<>(10, "no_bidder"),
            new Pair<>(11, "have_bidder"),
            new Pair<>(15, "success"),
            new Pair<>(16, "success_ordering"),
            new Pair<>(20, "complete"),
            new Pair<>(2, "extended_bidding_enabled"),
            new Pair<>(12, "bid_reset_ns"),
            new Pair<>(13, "bid_reset_ns_second"),
            new Pair<>(21, "order_failed_other"),
            new Pair<>(22, "surprise_highest_bid_wins"),
            new Pair<>(23, "surprise_be_first_win"),
            new Pair<>(100, "final_price"),
            new Pair<>(101, "processing"),
            new Pair<>(102, "random_assigning"),
            new Pair<>(103, "instant_reward")
    );

    /**
     * A null code is answered before the map is read and gives unknown_null.
     */
    public static String nameOf(Integer value) {
        if (value == null) {
            return "unknown_null";
        }

        // A missing code falls back to unknown_ plus the number, so 99 gives unknown_99.
        String name = names.get(value);
        if (name == null) {
            return "unknown_" + value;
        }
        return name;
    }
}
