/*
 * Exposes a numeric feature named f_live_follow_stat whose value is the current room owner's
 * follow status as a float. When the room, owner or follow info is missing, or reading them
 * throws, the value is -1.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.clientai.LivePitayaFeatureProducerSettings;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class FollowStatFeature extends NumberFeatureBase {
    public final String featureName = "f_live_follow_stat";
    public final String groupName = "live_revenue_feature";

    @Override
    public String getFeatureName() {
        return this.featureName;
    }

    @Override
    public String getGroupName() {
        return this.groupName;
    }

    public FollowStatFeature() {
    }

    @Override
    public boolean isEnable() {
        // Uses the same enable check as ConsumptionLayerFeature.
        return LivePitayaFeatureProducerSettings.INSTANCE.enabled();
    }

    @Override
    public Float getValue() {
        Object obj;
        try {
            DataChannelGlobal dataChannelGlobal = DataChannelGlobal.INSTANCE;
            Room currentRoom = LiveUtilsKt.getCurrentRoom();
            // f stays null unless all three links exist; for example, a follow status of 2 yields
            // 2.0f, while a room with no owner yields -1.0f.
            Float f = null;
            if (currentRoom != null) {
                User owner = currentRoom.getOwner();
                if (owner != null) {
                    FollowInfo followInfo = owner.getFollowInfo();
                    if (followInfo != null) {
                        f = Float.valueOf(followInfo.getFollowStatus());
                    }
                }
            }
            if (f == null) {
                f = Float.valueOf(-1.0f);
            }
            obj = f;
            ResultCompat.constructor_impl(obj);
        } catch (Throwable th) {
            // Any throwable from the lookup is wrapped as a failure rather than rethrown.
            obj = new ResultFailure(th);
            ResultCompat.constructor_impl(obj);
        }
        // When a failure is reported, -1.0f replaces it before the cast to Float.
        if (ResultCompat.exceptionOrNull_impl(obj) != null) {
            obj = Float.valueOf(-1.0f);
        }
        return (Float) obj;
    }
}
