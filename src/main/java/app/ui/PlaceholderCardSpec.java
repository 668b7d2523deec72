/*
 * Singleton spec of item type 16 that takes items passing ShowableCardFilter and builds them with
 * CardViewCreatorA.
 */
package app.ui;

public final class PlaceholderCardSpec extends FeedItemSpec {
    public static final PlaceholderCardSpec INSTANCE = new PlaceholderCardSpec();

    public PlaceholderCardSpec() {
        super(16, new ShowableCardFilter(), FeedSections.cardViewCreator, new CardViewCreatorA());
    }
}
