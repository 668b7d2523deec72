/*
 * Decides whether a live room qualifies for intelligent rotation, which holds only when the
 * rotation setting is enabled, the room is non-null and its stream type is screen recording.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameEnableIntelligentRotationSetting;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct;

import java.util.Map;

public final class IntelligentRotationUtil {
    public static boolean isIntelligentRotationEligible(LiveRoomStruct data) {
        // The setting is read before data is checked, so a null room still reads the setting and
        // then returns false.
        if (TtliveGameEnableIntelligentRotationSetting.INSTANCE.isEnable() && data != null) {
            if (RoomStruct.getStreamType(data) == LiveMode.SCREEN_RECORD) {
                return true;
            } else {
                Map<String, Object> params = CommonParams.params;
                return false;
            }
        } else {
            Map<String, Object> params = CommonParams.params;
            return false;
        }
    }
}
