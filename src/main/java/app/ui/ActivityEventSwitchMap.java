/*
 * Builds a table from each RefreshTrigger ordinal to a fixed case number from 1 to 6, so switch
 * code does not depend on the enum's declaration order.
 */
package app.ui;

public final class ActivityEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$RefreshTrigger;

    static {
        // Sized to the current enum, so any trigger not listed below keeps the value 0.
        int[] ordinals = new int[RefreshTrigger.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time only skips
            // that entry instead of failing the whole class initialization.
            ordinals[RefreshTrigger.COLD_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RefreshTrigger.LOGIN_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RefreshTrigger.SWITCH_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RefreshTrigger.NON_PERSONALIZED_CHANGED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RefreshTrigger.POOLING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RefreshTrigger.WEB_SOCKET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$RefreshTrigger = ordinals;
    }
}
