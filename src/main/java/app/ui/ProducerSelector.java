package app.ui;

/**
 * Chooses a tracker by the configured TrackerType. SAME_MESSAGE and DO_FRAME map to their
 * trackers; any other type yields a FallbackTracker only when the experiment flag is on.
 */
public final class ProducerSelector implements ProducerFactory {

    @Override
    public final TrackerBase createProducer(final PropertyDelegate context) {
        final TrackerType type = (TrackerType) TrackerConfig.trackerType.getValue();
        // A null type makes the enum switch throw NullPointerException.
        switch (type) {
            case SAME_MESSAGE:
                return new SameMessageTracker(context);
            case DO_FRAME:
                return new DoFrameTracker(context);
            default:
                if (((Boolean) ExperimentFlags24.enabled.getValue())) {
                    return new FallbackTracker(context);
                }
                // Null tells the caller that no tracker applies.
                return null;
        }
    }
}
