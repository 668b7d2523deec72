/*
 * Holds an integer feature flag read through FeatureFlagReader with default 0, whose bits
 * applyLocateHeight tests.
 */
package app.ui

/**
 * 定位修复开关，按位读取；bit 1 切换 LOCATE_TOP_PARTIAL_MESSAGE 的高度计算方式
 */
@FeatureFlag("enable_tako_first_sug_locate_fix")
object LocateFixFlag {
    val flags by lazyFlags {
        FeatureFlagReader.getInt(LocateFixFlag::class.java, 0)
    }
}
