/*
 * Singleton trace event whose getName always returns the constant influencer.
 */
package app.ui;

public final class InfluencerEvent extends PoiTraceEvent {
    public static final InfluencerEvent INSTANCE = new InfluencerEvent();
    public static final String NAME = "influencer";

    @Override
    public final String getName() {
        return NAME;
    }
}
