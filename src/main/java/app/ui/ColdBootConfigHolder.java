/*
 * Holds nine DeferredValue2 configuration values, each made by passing its own provider to
 * LazyFactory2.lazy; getColdBootValue is the only accessor that unwraps one of them here.
 */
package app.ui;

public final class ColdBootConfigHolder {
    public static final DeferredValue2 coldBootFlag = LazyFactory2.lazy(new ColdBootFlagProvider());
    public static final DeferredValue2 coldBootLevel = LazyFactory2.lazy(new ColdBootLevelProvider());
    public static final DeferredValue2 coldBootSwitch = LazyFactory2.lazy(new ColdBootSwitchProvider());
    public static final DeferredValue2 coldBootMode = LazyFactory2.lazy(new ColdBootModeProvider());
    public static final DeferredValue2 coldBootThreshold = LazyFactory2.lazy(new ColdBootThresholdProvider());
    public static final DeferredValue2 coldBootTimeout = LazyFactory2.lazy(new ColdBootTimeoutProvider());
    public static final DeferredValue2 gsonToStringType = LazyFactory2.lazy(new OptGsonToStringTypeFactory());
    public static final DeferredValue2 settingsToStringSize = LazyFactory2.lazy(new OptSettingsToStringSizeFactory());
    public static final DeferredValue2 gsonToStringTypeResolver = LazyFactory2.lazy(new OptGsonToStringTypeResolver());

    /**
     * Unboxes coldBootFlag through Number rather than Integer, so any numeric type converts with
     * intValue: a Long 7 returns 7, while a value that is not a Number throws ClassCastException.
     */
    public static final int getColdBootValue() {
        return ((Number) coldBootFlag.getValue()).intValue();
    }
}
