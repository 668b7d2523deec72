package app.ui;

/**
 * 处理结果
 */
public interface ProcessOutcome {
}
