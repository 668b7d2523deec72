package app.ui;

public final class InitPushTaskBoostHolder {

    /**
     * Default-mode holder; copy LazyMode.NONE explicitly if a different mode is wanted.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new InitPushTaskBoostFlag());
}
