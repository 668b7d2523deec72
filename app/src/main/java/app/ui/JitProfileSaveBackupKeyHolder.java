package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class JitProfileSaveBackupKeyHolder {

    /**
     * LazyThreadSafetyMode.NONE holder, like the other JIT and cache holders in this package.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new JitProfileSaveBackupKeyFlag());
}
