/*
 * Holds one instance field with a constant long-press event name.
 */
package app.ui;

/**
 * 长按事件名称。
 */
public final class LongPressConfig3 {
    public final String eventName = "long_press";
}
