/*
 * On any state change it sets SettingsHolder5.enabled to true, and never inspects the event's
 * content.
 */
package app.ui;

import java.util.Map;

public final class GameDualDeviceFlagSetter implements EventObserver {
    @Override
    public final void onStateChanged(Js2NativeEvent js2NativeEvent) {
        Map<String, Object> map = EventParamsHolder.params;
        SettingsHolder5.enabled.setValue(Boolean.TRUE);
    }
}
