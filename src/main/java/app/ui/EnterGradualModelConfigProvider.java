/*
 * Exposes the enter gradual model setting as a widget load config provider, reading both the
 * per-widget phase map and the enable flag from the setting's singleton on every call.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.EnterGradualModelConfigSetting;
import com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.WidgetPhaseInfo;

import java.util.Map;

public final class EnterGradualModelConfigProvider implements WidgetLoadConfigProvider {
    @Override
    public final Map<String, WidgetPhaseInfo> getPhaseConfig() {
        return EnterGradualModelConfigSetting.INSTANCE.config();
    }

    @Override
    public final boolean enable() {
        return EnterGradualModelConfigSetting.INSTANCE.enable();
    }
}
