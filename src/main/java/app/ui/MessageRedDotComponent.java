/*
 * Describes the message notification shown as a red dot. A shared singleton reports the red dot
 * render type, the message scene and component type 2, and gives null for avoided scenes and for
 * UI info. isEnabled reads LiveMsgNotifyReceiveTrackSetting on every call, so the result follows
 * the current setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveMsgNotifyReceiveTrackSetting;

import java.util.List;

public final class MessageRedDotComponent implements NotifyDisplayInfo {
    public static final MessageRedDotComponent INSTANCE = new MessageRedDotComponent();

    @Override // app.ui.NotifyDisplayInfo
    public final BubbleType getRenderInfo() {
        return BubbleType.RED_DOT;
    }

    @Override // app.ui.NotifyDisplayInfo
    public final boolean isEnabled() {
        return LiveMsgNotifyReceiveTrackSetting.INSTANCE.getValue();
    }

    @Override // app.ui.NotifyDisplayInfo
    public final MessageType5 getSceneInfo() {
        return MessageType5.MESSAGE;
    }

    @Override // app.ui.NotifyDisplayInfo
    public final List<String> getAvoidScenes() {
        return null;
    }

    @Override // app.ui.NotifyDisplayInfo
    public final int getComponentType() {
        return 2;
    }

    @Override // app.ui.NotifyDisplayInfo
    public final UiInfo getUiInfo() {
        return null;
    }
}
