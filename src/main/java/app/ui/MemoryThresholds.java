package app.ui;

/**
 * 内存阈值配置
 */
public final class MemoryThresholds extends ConfigKey {
    /**
     * 低内存阈值（字节）
     * 默认：200MB
     */
    public int lowMemoryBytes = 200 * 1024 * 1024;

    /**
     * 中内存阈值（字节）
     * 默认：350MB
     */
    public int midMemoryBytes = 350 * 1024 * 1024;

    /**
     * 高内存阈值（字节）
     * 默认：600MB
     */
    public int highMemoryBytes = 600 * 1024 * 1024;
}
