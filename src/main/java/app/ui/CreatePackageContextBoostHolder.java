package app.ui;

public final class CreatePackageContextBoostHolder {

    /**
     * The deferred value holds a Boolean, so callers should cast it to Boolean.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new CreatePackageContextBoostFlag());
}
