package app.ui;

/**
 * Returns the FeedCardKevaHelper held by FeedCardInsertHandler.feedCardStateLazy through its
 * getValue.
 */
public final class KevaHelperFactory {
    public static FeedCardKevaHelper getHelper() {
        return FeedCardInsertHandler.feedCardStateLazy.getValue();
    }
}
