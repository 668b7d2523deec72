/*
 * Writes series_state into a builder: limited_free_series when isLimitedFree is true, otherwise
 * paid_series.
 */
package app.ui;

/**
 * 剧集状态参数生成。
 */
public final class SeriesStateParams {

    public static final void applyStateParam(EventParamsBuilder builder, boolean isLimitedFree) {
        builder.putString("series_state", isLimitedFree ? "limited_free_series" : "paid_series");
    }
}
