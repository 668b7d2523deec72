/*
 * Reads the enable_disclose_ranking_reason int from the primary settings provider on each call.
 */
package app.ui;

/**
 * 获取展示排序原因的配置值
 */
public final class DiscloseRankingReasonConfig {

    public static final int getDiscloseRankingReason() {
        Object result;
        try {
            result = SettingsProvider.getPrimaryProvider().getInt(31744, 0, "enable_disclose_ranking_reason", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        Integer defaultValue = 0;
        // A failed read takes the default 0; a success is unboxed from the stored number.
        Number value = (Number) (Result2.isFailure_impl(result) ? defaultValue : result);
        return value.intValue();
    }
}
