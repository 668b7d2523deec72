package app.ui;

/**
 * 推送设置事件
 */
public abstract class PushSettingsEvent {
}
