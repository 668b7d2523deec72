package app.ui;

/**
 * 刷新结果
 */
public abstract class RefreshOutcome {
}
