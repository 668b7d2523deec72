package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class InitPushTaskBoostHolder {

    /**
     * Default-mode holder; copy LazyThreadSafetyMode.NONE explicitly if a different mode is wanted.
     */
    public static final Lazy lazyValue = LazyKt.lazy(new InitPushTaskBoostFlag());
}
