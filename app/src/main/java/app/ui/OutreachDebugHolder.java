package app.ui;

import kotlin.Lazy;

public final class OutreachDebugHolder {
    /**
     * The repo is opened only on first access, not at class load.
     */
    public static final Lazy repoLazy = LazyFactory2.lazy(new OutreachDebugRepoFactory());
}
