/*
 * Lookup table from EventType ordinals to switch case numbers: UpdateVideoParameters maps to 1,
 * and every other constant stays 0.
 */
package app.ui;

/**
 * 对 {@link EventType} 做 switch 时使用的序号映射表。
 */
public final class EventTypeSwitchMap5 {
    public static final int[] $SwitchMap$app$ui$EventType = new int[EventType.values().length];

    static {
        try {
            $SwitchMap$app$ui$EventType[EventType.UpdateVideoParameters.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
    }
}
