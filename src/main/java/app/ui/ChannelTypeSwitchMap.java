/*
 * Builds a table indexed by ChannelType ordinal in which GENERAL gives 1, ECOM gives 2, and any
 * other constant stays 0.
 */
package app.ui;

public final class ChannelTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ChannelType = new int[ChannelType.values().length];

    static {
        try { $SwitchMap$app$ui$ChannelType[ChannelType.GENERAL.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$ChannelType[ChannelType.ECOM.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
