package app.ui;

/**
 * 列表 tab 刷新回调。
 *
 * 用于 SeriesProfileTabRefresher，通知数据清空并触发回刷。
 */
public interface RefreshCallback4 {
    /** 触发列表刷新 */
    void refresh();
}
