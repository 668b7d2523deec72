package app.ui;

public final class EmergencyChannelLogLevelHolder {
    public static final DeferredValue2<Integer> lazyLevel = LazyFactory2.lazy(new EmergencyChannelLogLevelGetter());

    /**
     * Unboxes the Integer from lazyLevel, so a null value would throw NullPointerException here.
     */
    public static int getLevel() {
        return lazyLevel.getValue();
    }
}
