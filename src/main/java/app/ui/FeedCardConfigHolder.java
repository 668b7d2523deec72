/*
 * Wraps FeedCardConfigSupplier in a deferred value from LazyFactory2. getConfig reads that value
 * and casts it; the result is null when the supplier failed.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertConfig;

/**
 * 管理 Feed 卡片配置的延迟加载
 */
public final class FeedCardConfigHolder {

    // 延迟加载 Feed 卡片配置
    public static final DeferredValue2 configLazy;

    static {
        configLazy =  LazyFactory2.lazy(new FeedCardConfigSupplier());
    }

    public static FeedCardInsertConfig getConfig() {
        return (FeedCardInsertConfig) configLazy.getValue();
    }
}
