package app.ui;

import kotlin.Lazy;

public final class CreatePackageContextBoostHolder {

    /**
     * The deferred value holds a Boolean, so callers should cast it to Boolean.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new CreatePackageContextBoostFlag());
}
