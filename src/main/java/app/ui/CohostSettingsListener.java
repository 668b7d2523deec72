/*
 * Message listener for co-host settings pushes. Each CohostSettingsUpdateMessage carrying anchor
 * settings overwrites the match helper's per-anchor settings map in place. It reports a fixed
 * business tag and the SYNC listener type to the message SDK, and ignores messages of any other
 * type.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.CohostSettingsUpdateMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.Map;

public final class CohostSettingsListener implements OnIMMessageListener {
    public final CohostSettingsHolder owner;

    public CohostSettingsListener(CohostSettingsHolder cohostSettingsHolder) {
        this.owner = cohostSettingsHolder;
    }

    @Override
    public final String messageListenerBizTag() {
        return "co-host-settings-update-listener";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        MatchHelperSettings settings;
        Map<Long, Boolean> map;
        if (iMessage instanceof CohostSettingsUpdateMessage) {
            Map<Long, Boolean> map2 = ((CohostSettingsUpdateMessage) iMessage).anchorSettings;
            // A message with a null map leaves the cached settings untouched, while an empty map
            // empties them.
            if (map2 != null) {
                // Replace the cached per-anchor settings with the pushed ones
                settings = LiveInteractServices.getLiveMatchHelper().getSettings();
                map = settings.getAnchorSettings();
                // Clearing before putAll drops anchors missing from the push, rather than merging
                // old and new entries.
                map.clear();
                map.putAll(map2);
            }
        }
    }
}
