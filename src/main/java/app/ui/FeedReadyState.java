/*
 * Reports feed_ready as a FeedReadyStatus string chosen from ColdBootExposureState flags, checking
 * readiness first, then uid, then did.
 */
package app.ui;

public final class FeedReadyState extends StringValueRule {
    public static final FeedReadyState INSTANCE = new FeedReadyState();

    @Override
    public final String getValue() {
        SwitchStateParser.INSTANCE.getClass();
        ColdBootExposureState.INSTANCE.getClass();
        String value = ColdBootExposureState.isReady ? ColdBootExposureState.hasUid ? FeedReadyStatus.HAS_UID.getValue() : ColdBootExposureState.hasDid ? FeedReadyStatus.HAS_DID.getValue() : FeedReadyStatus.NO_DID_OR_UID.getValue() : FeedReadyStatus.NOT_READY.getValue();
        // A null status value becomes an empty string, so getValue never returns null.
        return value == null ? "" : value;
    }

    @Override
    public final String getName() {
        return "feed_ready";
    }
}
