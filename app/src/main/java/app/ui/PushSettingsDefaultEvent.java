/*
 * Default push-settings event with no payload, exposed as one shared instance.
 */
package app.ui;

/**
 * 默认事件
 */
public final class PushSettingsDefaultEvent extends PushSettingsEvent {
    public static final PushSettingsDefaultEvent INSTANCE = new PushSettingsDefaultEvent();
}
