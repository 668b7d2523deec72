/*
 * Registers view type 77 with the live-only matcher, the inflater and the mixed live card holder
 * factory.
 */
package app.ui;

public final class LiveCardViewType extends FeedItemSpec {
    public static final LiveCardViewType INSTANCE = new LiveCardViewType();

    public LiveCardViewType() {
        super(77, new LiveOnlyMatcher(), new LiveFeedInflater(), new MixLiveCardFactory());
    }
}
