/*
 * Holds two lazily computed values created in default mode: the new-user group lookup and a float
 * setting.
 */
package app.ui;

public final class LazyGateHolder {
    public static final DeferredValue2 isNewUserGateEnabled = LazyFactory2.createDefault(new NewUserDefaultGroupLookup());
    public static final DeferredValue2 floatSetting = LazyFactory2.createDefault(new FloatSettingProviderA());
}
