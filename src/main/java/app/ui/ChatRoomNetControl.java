/*
 * Supplies the network dispatch config for the DM chat room scene. getConfig reads a settings
 * value and substitutes an all-default config when none comes back. It returns null when the scene
 * name is empty, so NetControlApplier registers nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.control.DispatchConfig;

public final class ChatRoomNetControl implements NetControlProvider {
    public static final ChatRoomNetControl INSTANCE = new ChatRoomNetControl();
    /**
     * Default handed to the settings lookup, built with the same arguments as the fallback in
     * getConfig.
     */
    public static final DispatchConfig defaultConfig = new DispatchConfig(null, 0, null, null, null, 0, 0, null, null, null, null, null, null, 8191, null);

    @Override // X.NetControlProvider
    public final BizType getScene() {
        return BizType.BIZ_DM_CHAT_ROOM;
    }

    @Override // X.NetControlProvider
    public final DispatchConfig getConfig() {
        DispatchConfig dispatchConfig = (DispatchConfig) SettingsManager.getPrimaryProvider().getValue(DispatchConfig.class, defaultConfig, "im_chat_room_net_control_config", true);
        if (dispatchConfig == null) {
            dispatchConfig = new DispatchConfig(null, 0, null, null, null, 0, 0, null, null, null, null, null, null, 8191, null);
        }
        // An empty sceneName turns the result into null, whether it came from settings or from the
        // fallback.
        if (dispatchConfig.sceneName.length() == 0) {
            dispatchConfig = null;
        }
        return dispatchConfig;
    }
}
