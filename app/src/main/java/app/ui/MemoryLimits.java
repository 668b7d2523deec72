package app.ui;

/**
 * 内存限制配置
 */
public final class MemoryLimits {
    /**
     * 低内存限制（字节）
     */
    public int lowLimitBytes = 200 * 1024 * 1024;

    /**
     * 中内存限制（字节）
     */
    public int midLimitBytes = 350 * 1024 * 1024;

    /**
     * 高内存限制（字节）
     */
    public int highLimitBytes = 600 * 1024 * 1024;
}
