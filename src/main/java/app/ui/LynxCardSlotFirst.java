/*
 * Shared feed item spec built from 50, the non-fallback card filter, and the Spark card presenter
 * factory and mapper.
 */
package app.ui;

public final class LynxCardSlotFirst extends FeedItemSpec {
    public static final LynxCardSlotFirst instance = new LynxCardSlotFirst();

    public LynxCardSlotFirst() {
        super(50, new NonFallbackLynxCardFilter(), SparkCardPresenter.FACTORY, new LynxCardItemMapperFirst());
    }
}
