/*
 * Shared feed item spec built from 60, the fallback card filter, and the Lynx card presenter
 * factory and mapper.
 */
package app.ui;

public final class LynxCardSlotSecond extends FeedItemSpec {
    public static final LynxCardSlotSecond instance = new LynxCardSlotSecond();

    public LynxCardSlotSecond() {
        super(60, new FallbackLynxCardFilter(), LynxCardPresenter.FACTORY, new LynxCardItemMapperSecond());
    }
}
