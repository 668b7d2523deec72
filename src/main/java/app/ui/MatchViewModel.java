/*
 * Holds LiveData streams for a match panel: battle id, user lists, counts, and mute states and
 * gift gallery badges keyed by user id. onCleared resets every stream to null.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MatchViewModel implements ViewModelCleanable {
    public final MutableLiveData<Long> battleIdData = new MutableLiveData<>();
    public final MutableLiveData<List<MatchUserItem>> userListData = new MutableLiveData<>();
    /**
     * Plain list kept beside the LiveData fields; onCleared does not touch it.
     */
    public final List<MatchUserItem> userList = new ArrayList<>();
    public final MutableLiveData<Long> countData = new MutableLiveData<>();
    public final MutableLiveData<List<MatchUserItem>> onlineUserData = new MutableLiveData<>();
    public final MutableLiveData<List<MatchUserItem>> waitingUserData = new MutableLiveData<>();
    public final MutableLiveData<Map<Long, Boolean>> userMuteStateData = new MutableLiveData<>();
    public final MutableLiveData<Map<Long, GiftGalleryBadgeInfo>> badgeInfoData = new MutableLiveData<>();

    public MatchViewModel() {
        new LruCache7<>();
    }

    /**
     * setValue must run on the main thread, so onCleared must too; observers then receive null
     * rather than a stale list or map.
     */
    @Override
    public final void onCleared() {
        this.battleIdData.setValue(null);
        this.userListData.setValue(null);
        this.countData.setValue(null);
        this.onlineUserData.setValue(null);
        this.waitingUserData.setValue(null);
        this.userMuteStateData.setValue(null);
        this.badgeInfoData.setValue(null);
    }
}
