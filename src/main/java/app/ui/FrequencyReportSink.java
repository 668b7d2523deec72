package app.ui;

/**
 * 高频事件上报Sink
 * 窗口内事件数超过阈值时，通过MonitorState上报
 */
public final class FrequencyReportSink implements FrequencySink {
    // 依赖MonitorState实现上报
    public final MonitorState state =
        MonitorState.instance;
}
