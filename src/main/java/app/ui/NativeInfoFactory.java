/*
 * Wraps event data in a CustomNativeInfo and gives it the event's scope, or the Slardar scope when
 * the event has none. It then calls initDefaults.
 */
package app.ui;

public final class NativeInfoFactory {
    public static CustomNativeInfo create(CustomEventData event) {
        CustomNativeInfo customNativeInfo = new CustomNativeInfo();
        customNativeInfo.params = event;
        customNativeInfo.scope = event.scope != null ? event.scope : EventScope.Slardar;
        customNativeInfo.initDefaults();
        return customNativeInfo;
    }
}
