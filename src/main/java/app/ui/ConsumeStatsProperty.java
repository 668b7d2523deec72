/*
 * Exposes the consumeStats field of a VibeFeedConsumeState through get, with one shared INSTANCE
 * built by the no-argument constructor.
 */
package app.ui;

import X._18oh;

public final class ConsumeStatsProperty extends _18oh {
    public static final ConsumeStatsProperty INSTANCE = new ConsumeStatsProperty();

    public ConsumeStatsProperty() {
        super(VibeFeedConsumeState.class, "consumeStats", "getConsumeStats()Lcom/ss/android/ugc/aweme/vibefeed/cache/VibeConsumedStats;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any other type, and a null argument throws
        // NullPointerException.
        return ((VibeFeedConsumeState) obj).consumeStats;
    }
}
