package app.ui;

/**
 * 日志接口
 */
public interface Logger39 {
    /**
     * 日志打印
     */
    public abstract void log(String message);
}
