package app.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class InitPushTaskBoostHolder {

    /**
     * Default-mode holder; copy LazyThreadSafetyMode.NONE explicitly if a different mode is wanted.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new InitPushTaskBoostFlag());
}
