/*
 * Routes popup events to shared registries: hide requests are posted to the LiveData cached under
 * "key_need_hide_pop_window", and configuration callbacks are wrapped in ConfigChangeObserver and
 * registered under an activity hash code.
 */
package app.ui;

public final class PopupEventBridgeImpl implements PopupEventBridge {
    @Override // app.ui.PopupEventBridge
    public final void postHidePopWindow(Object value) {
        LiveDataCacheHolder.INSTANCE.getLiveData("key_need_hide_pop_window").postValue(value);
    }

    @Override // app.ui.PopupEventBridge
    public final void removeObserver(Object observer) {
        // Anything that is not a ConfigChangeListener3, null included, is ignored without error.
        if (observer instanceof ConfigChangeListener3) {
            ConfigurationObserverRegistry.removeObserver((ConfigChangeListener3) observer);
        }
    }

    @Override // app.ui.PopupEventBridge
    public final ConfigChangeObserver registerObserver(int activityHashCode, ConfigChangeAction action) {
        ConfigChangeObserver configChangeObserver = new ConfigChangeObserver(action);
        ConfigurationObserverRegistry.addObserverForHash(activityHashCode, configChangeObserver);
        return configChangeObserver;
    }
}
