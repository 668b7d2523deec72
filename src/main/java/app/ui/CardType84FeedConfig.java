/*
 * A singleton feed item spec that matches items through CardType84Predicate, creates views with
 * the shared card view creator and binds them with CardBinder2.
 */
package app.ui;

public final class CardType84FeedConfig extends FeedItemSpec {
    public static final CardType84FeedConfig INSTANCE = new CardType84FeedConfig();

    public CardType84FeedConfig() {
        super(
            76, 
            new CardType84Predicate(), 
            FeedSections.cardViewCreator, 
            new CardBinder2()
        );
    }
}
