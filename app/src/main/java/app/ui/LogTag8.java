/*
 * Abstract base holding one immutable tag string, fixed by each subclass constructor.
 */
package app.ui;

/**
 * 日志标签基类
 */
public abstract class LogTag8 {

    public final String tag;

    public LogTag8(String tag) {
        this.tag = tag;
    }
}
