/*
 * Lazy supplier that reads a numeric bitmask of feature flags from the settings provider when
 * invoked; FeatureFlags2 evaluates it once to derive its boolean switches.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 功能标志供应商
 */
public final class FeatureFlagSupplier extends Lambda implements Function0 {
    /**
     * 构造函数
     */
    public FeatureFlagSupplier() {
        super(0);
    }

    @Override public Object invoke() {
        // 从设置管理器获取功能标志
        return SettingsManager2.getPrimaryProvider().getFlags(31744, 1, "tt_im_streak_view_create_opt", true);
    }
}
