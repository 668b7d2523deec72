package app.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class JitProfileSaveBackupKeyHolder {

    /**
     * LazyThreadSafetyMode.NONE holder, like the other JIT and cache holders in this package.
     */
    public static final Lazy lazyValue = LazyFactory2.create(LazyThreadSafetyMode.NONE, new JitProfileSaveBackupKeyFlag());
}
