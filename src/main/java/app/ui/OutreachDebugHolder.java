package app.ui;

public final class OutreachDebugHolder {
    /**
     * The repo is opened only on first access, not at class load.
     */
    public static final DeferredValue2 repoLazy = LazyFactory2.lazy(new OutreachDebugRepoFactory());
}
