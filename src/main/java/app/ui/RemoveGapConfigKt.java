package app.ui;

import com.ss.android.ugc.aweme.ab.RemoveGapData;

/**
 * RemoveGapConfig — 删除空隙配置
 *
 * 读取 RemoveGapData 的 enable + deleteCount==1 作为开关。
 * 配置 key: "live_min_gap_delete"
 */
public final class RemoveGapConfigKt {
    /**
     * Disabled, with deleteCount 0. Also used as the loader's fallback when settings return null.
     */
    public static final RemoveGapData defaultConfig = new RemoveGapData(false, 0, false);

    /** 缓存配置对象 (通过 lazy 加载) */
    public static final DeferredValue2 configLazy = LazyFactory2.create(new RemoveGapConfigLoader());

    /** 判断功能是否开启: enable && deleteCount==1 */
    public static boolean isEnabled() {
        // Example: enable true with deleteCount 2 gives false.
        return getConfig().enable && getConfig().deleteCount == 1;
    }

    public static RemoveGapData getConfig() {
        return (RemoveGapData) configLazy.getValue();
    }
}
