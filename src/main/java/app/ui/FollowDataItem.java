/*
 * Guarantee item for a room parsed from a persisted follow pair; releasing it removes that exact
 * pair from the list held in the last skylight data.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

import kotlin.Pair;

public final class FollowDataItem extends GuaranteeItem {
    /**
     * The pair the room was parsed from; removal matches it by equality.
     */
    public final Pair<String, User> pair;

    @Override // app.ui.GuaranteeItem
    public final void release() {
        Pair<String, User> pair = this.pair;
        Pair lastData = SkylightCache.lastSkylightData;
        if (lastData != null) {
            List second = (List) lastData.getSecond();
            if (second != null) {
                second.remove(pair);
            }
        }
    }

    public FollowDataItem(Room room, Pair<String, ? extends User> pair) {
        super(room, "follow_data");
        this.pair = (Pair<String, User>) pair;
    }
}
