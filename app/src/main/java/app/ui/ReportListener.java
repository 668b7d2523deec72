package app.ui;

import java.util.Map;

/**
 * 上报事件的回调
 */
public interface ReportListener {

    /**
     * 事件上报回调
     *
     * @param reportEvent 上报事件
     */
    void onReport(Map reportEvent);

    /**
     * 事件刷新回调
     */
    void onFlush();
}
