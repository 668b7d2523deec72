package app.ui;

public final class FixInflateCrashBoostHolder {

    /**
     * Built with createDefault; the LazyMode.NONE holders in this package use the other mode.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new FixInflateCrashBoostFlag());
}
