package app.ui;

/**
 * 加载状态
 */
public interface ChatLoadModeState {
}
