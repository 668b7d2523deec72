/*
 * Base class for foreground and background callbacks; each instance owns one
 * ForegroundCheckRunnable bound to itself, which AppForegroundMonitor2 posts after delayMillis.
 */
package app.ui;

/**
 * 应用状态监听器抽象类 (前后台) 防止瞬时频繁切换
 */
public abstract class AppStateListener {
    /** 去抖动间隔：默认30s */
    public int delayMillis = 30000;

    public final ForegroundCheckRunnable foregroundCheck = new ForegroundCheckRunnable(this);

    public AppStateListener() {
        this.delayMillis = 30000;
    }

    // 参数 i 未被使用，间隔固定为 30s
    public AppStateListener(int i) {
        this.delayMillis = 30000;
    }

    public abstract void onBackground();

    public abstract void onForeground();
}
