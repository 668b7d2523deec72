/*
 * Classifies the UseRealTimeFeedConsumeInfoSupplier value once, at class initialization: 0 is
 * default mode and 1 or 2 is alt mode. Any other value leaves both flags false.
 */
package app.ui;

public final class FeedConfigFlags {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new UseRealTimeFeedConsumeInfoSupplier());
    public static final boolean isDefaultMode = ((Number) valueLazy.getValue()).intValue() == 0;
    public static final boolean isAltMode = ((Number) valueLazy.getValue()).intValue() == 1 || ((Number) valueLazy.getValue()).intValue() == 2;
}
