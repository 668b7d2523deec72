/*
 * Defines a log sink that takes one message string per level, across five levels.
 */
package app.ui;

/**
 * 统一编辑侧日志汇聚接口。
 */
public interface NleLogSink {
    void verbose(String message);

    void error(String message);

    void debug(String message);

    void info(String message);

    void warn(String message);
}
