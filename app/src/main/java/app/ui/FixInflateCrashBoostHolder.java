package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class FixInflateCrashBoostHolder {

    /**
     * Built with createDefault; the LazyThreadSafetyMode.NONE holders in this package use the other mode.
     */
    public static final Lazy lazyValue = LazyKt.lazy(new FixInflateCrashBoostFlag());
}
