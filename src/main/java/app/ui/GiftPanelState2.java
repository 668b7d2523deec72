/*
 * Mutable state for one gift panel session: receiving users, room id, title, selection, loading
 * flags and balance. Every constructor funnels into the (long, String, List) one. Each instance
 * gets its own random sessionId.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class GiftPanelState2 {

    public List<? extends User> users = EmptyList2.INSTANCE;

    public ReceiverMember receiver;

    public long roomId;

    public String title;

    public Runnable onDismissListener;

    public boolean isRefreshing;

    public boolean isLoading;

    public Map<String, String> extraParams;

    public boolean isBackpack;

    public long lastShownTime;

    public boolean isOpen;

    public String sendMode = "normal";

    public boolean isInteractive;

    public GiftPanelSource2 source = GiftPanelSource2.DEFAULT;

    public GiftMessage giftMessage;

    public long requestKey;

    public boolean isEmpty;

    public int pageIndex;

    /**
     * Starts at -1 rather than 0.
     */
    public long selectedGiftId = -1L;

    public AnchorMatchItem loadResult;

    public boolean isFromCache;

    public String hintText = "";

    public boolean isSelectedTab;

    public Long balance = 0L;

    public boolean isDirty;

    /**
     * Generated once per instance and final, so it stays fixed for the life of this state object.
     */
    public final String sessionId = UUID.randomUUID().toString();

    /**
     * The long argument is stored as roomId; a null user becomes an empty list, any other user a
     * one-element list.
     */
    public GiftPanelState2(long receiverId, User user, String title) {
        this(receiverId, title, user != null ? ListUtils16.listOf(user) : EmptyList2.INSTANCE);
    }

    public GiftPanelState2(long id, String str, List<? extends User> list) {
        this.users = list;
        this.roomId = id;
        this.title = str;
    }

    public GiftPanelState2() {
        this(0L, null, EmptyList2.INSTANCE);
    }

    public GiftPanelState2(List<? extends User> list) {
        this(0L, null, list);

    }

    public GiftPanelState2(User user) {
        this(0L, null, user != null ? ListUtils16.listOf(user) : EmptyList2.INSTANCE);
    }

    /**
     * Unlike the constructors, a null user leaves the current list in place instead of emptying
     * it.
     */
    public final void setUser(User userModel) {
        if (userModel == null) {
            return;
        }
        users = ListUtils16.listOf(userModel);
    }
}
