/*
 * Declares the link-room service contract for co-host rivals (MatchUser) and guests
 * (MultiHostGuestUser). It covers room lifecycle calls (attach, bindView, dispose, release),
 * lookups by string id, link-mic id or uid, mic and link-status mutators, state queries, and typed
 * event registration. It extends LinkUserProvider, so implementations also supply link users.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface LiveRoomServiceApi extends LinkUserProvider {
    void addMicStateCallback(String str, MicStateCallback2 micStateCallback2);

    void attach(Context context, Room room, DataChannel dataChannel);

    void bindView(ViewGroup viewGroup, FrameLayout frameLayout, LifecycleOwner lifecycleOwner, boolean z, InteractionWidgetSource interactionWidgetSource);

    boolean canInvite();

    void cancelPending(String str);

    void clearAll();

    void clearState();

    void dispose();

    MultiHostGuestUser findGuest(String str);

    /**
     * Unlike the find methods, this takes a uid and a flag and returns a MatchUser for that uid.
     */
    MatchUser findOrCreateRival(long j, boolean z);

    MatchUser findRival(String str);

    MatchUser findRivalByLinkMicId(String str);

    MatchUser findRivalByUid(long j);

    long getChannelId();

    long getCurrentUserId();

    long getInnerChannelId();

    CoHostListType getListType(long j);

    List<String> getLinkedUserNames();

    LinkMicSession3 getSession();

    MatchType getMatchType();

    @InternalApi
    ConcurrentHashMap<Long, CoHostSession> getSessionMap();

    boolean hasPendingInvites();

    /**
     * Receives SEI frame info from the stream.
     */
    void handleSeiFrame(SeiFrameInfo seiFrameInfo);

    boolean isSelfInvited();

    void onRoomChanged();

    <T> void registerHandler(Class<T> cls, Function2<? super LinkRoomController, ? super EventWrapper2<T>, Unit> function2);

    <T> void registerListener(Class<T> cls, Function2<? super LinkRoomController, ? super EventWrapper2<T>, Unit> function2);

    void release();

    /**
     * Asynchronous: the result arrives through the callback, not as a return value.
     */
    void requestInfo(ResultCallback29<MHRefreshUserResult> resultCallback29);

    void setMicEnabled(String str, boolean z);

    void syncState();

    GuestRole toGuestRole(User user);

    boolean isLinkedUid(long uid);

    boolean isSessionActive();

    boolean isLinkEnabled();

    void onUserLeft(String str);

    int getMode();

    boolean isGuestMode();

    boolean isMultiHost();

    int getLinkCount();

    boolean isLinking();

    /**
     * Lets callers queue work on the service.
     */
    void postTask(Runnable runnable);

    List<MultiHostGuestUser> getGuestList();

    List<MatchUser> getBattleRivals();

    /**
     * CohostAvatarsView calls this with true to build its avatar row.
     */
    List<MatchUser> getRivalList(boolean includeSelf);

    /**
     * Converts a link-mic id to a uid. MultiHostWithGuestAbConfig uses it as a fallback when no
     * rival record gives a positive uid.
     */
    long getUserIdByLinkMicId(String linkMicId);

    long mapUid(long uid);

    long mapInnerUid(long uid);

    void setUserMuted(String str, boolean enabled);

    void setStatus(LinkStatus2 linkStatus2, boolean z);

    /**
     * Applies gift gallery badge info keyed by user id.
     */
    void updateBadges(Map<Long, GiftGalleryBadgeInfo> map);

    List<VirtualWaitingUser> getWaitingUsers();

    List<MatchUser> getRivalUsers();

    LinkStatus2 getLinkStatus();

    boolean isUserInRoom(long uid);

    boolean isCompetitionActive();

    boolean isHostMode();

    List<MultiHostGuestUser> getGuestsForUser(long uid);

    boolean isPreviewing();

    void refreshState();
}
