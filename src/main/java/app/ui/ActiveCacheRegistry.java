package app.ui;

import java.util.ArrayList;

/**
 * Cache bindings that have been initialized.
 * 已初始化的缓存绑定
 */
public final class ActiveCacheRegistry {

    /**
     * Each binding is appended once, on its first bind call.
     */
    public static final ArrayList<CacheBinding<?>> activeBindings = new ArrayList<>();
}
