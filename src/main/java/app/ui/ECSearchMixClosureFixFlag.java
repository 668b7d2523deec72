/*
 * Reports whether the ec_search_mix_result_handler_closure_fix setting is on, reading it fresh on
 * each call.
 */
package app.ui;

public final class ECSearchMixClosureFixFlag {

    public static final int DEFAULT_VALUE = 0;

    /**
     * 检查 EC 搜索混合结果处理器闭包修复 feature 是否启用
     */
    public static boolean isSearchMixClosureFixEnabled() {
        Object result;
        boolean defaultValue = false;
        try {
            result = SettingsProvider.getPrimaryProvider().isEnabled(
                    31744,
                    "ec_search_mix_result_handler_closure_fix",
                    true,
                    false
            );
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // Failure becomes null, which resolves to defaultValue, so any error reading the provider
        // makes the method report false.
        Boolean enabled = (Boolean) (Result2.isFailure_impl(result) ? null : result);
        return enabled != null ? enabled : defaultValue;
    }
}
