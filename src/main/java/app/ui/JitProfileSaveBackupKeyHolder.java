package app.ui;

public final class JitProfileSaveBackupKeyHolder {

    /**
     * LazyMode.NONE holder, like the other JIT and cache holders in this package.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.create(LazyMode.NONE, new JitProfileSaveBackupKeyFlag());
}
