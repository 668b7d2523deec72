package app.ui;

/**
 * 对 {@link EventType} 做 switch 时使用的序号映射表。
 */
public final class EventTypeOrdinalMap5 {
    /**
     * No entry is ever set, so every EventType falls to the default case.
     */
    public static final int[] $SwitchMap$app$ui$EventType = new int[EventType.values().length];
}
