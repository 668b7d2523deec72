/*
 * Reports feed_ready as a code built from ColdBootExposureState flags: 0 when not ready, 3 with a
 * uid, 2 with only a did, and 1 otherwise.
 */
package app.ui;

public final class FeedReadyParam extends SingleValueRule {
    public static final FeedReadyParam INSTANCE = new FeedReadyParam();

    @Override
    public final String getValue() {
        ColdBootExposureState.INSTANCE.getClass();
        if (!ColdBootExposureState.isReady) {
            return "0";
        }
        // A uid takes priority over a did, so a ready state with both flags set gives "3".
        ColdBootExposureState.INSTANCE.getClass();
        if (ColdBootExposureState.hasUid) {
            return "3";
        }
        ColdBootExposureState.INSTANCE.getClass();
        return ColdBootExposureState.hasDid ? "2" : "1";
    }

    @Override
    public final String getName() {
        return "feed_ready";
    }
}
