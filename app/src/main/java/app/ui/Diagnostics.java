/*
 * Holds one process-wide ErrorReporter that any class can reach statically.
 */
package app.ui;

/**
 * 全局错误上报器持有类
 */
public final class Diagnostics {
    public static final ErrorReporter logger = new ErrorReporter();
}
