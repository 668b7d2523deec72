/*
 * Supplies the follow tab's skylight with live rooms in one page. loadItems fetches rooms,
 * converts them through toResponse and caches the response. It then builds display items with a
 * footer. toResponse turns each valid room into a profile user carrying its owner's identity,
 * avatars and the room as JSON. All resulting entries share one log bean.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FollowingInterestDataSource implements SkylightFeedSource {
    @Override
    public final boolean isRefreshing() {
        // True only when the holder's value is not 1 and the gate is enabled for the follow tab.
        return ((Number) FollowTabLiveHolder.value.getValue()).intValue() != 1 && AdvanceFlagGate.isEnabledFor(SkylightTab.FOLLOW);
    }

    /**
     * The pair holds the room list first and an impression id second; a null list yields a
     * response with no users.
     */
    public static FollowingInterestUsersResponse toResponse(Pair pair) {
        LogPbBean logPbBean = new LogPbBean();
        String str = (String) pair.getSecond();
        if (str == null) {
            str = "";
        }
        logPbBean.setImprId(str);
        ArrayList arrayList = new ArrayList();
        List<Room> list = (List) pair.getFirst();
        if (list != null) {
            for (Room room : list) {
                long id = room.getId();
                // Rooms with an id of 0 or below are skipped.
                if (id > 0) {
                    long ownerUserId = room.getOwnerUserId();
                    // A missing owner user id falls back to the owner object's id, then to 0.
                    if (ownerUserId <= 0) {
                        User owner = room.getOwner();
                        ownerUserId = owner != null ? owner.getId() : 0L;
                    }
                    com.ss.android.ugc.aweme.profile.model.User user = new com.ss.android.ugc.aweme.profile.model.User();
                    Object roomData;
                    try {
                        roomData = JsonParser2.toJson(room);
                        Result2.constructor_impl(roomData);
                    } catch (Throwable e) {
                        roomData = new ResultFailure(e);
                        Result2.constructor_impl(roomData);
                    }
                    // If serializing the room throws, roomData becomes an empty string instead of
                    // aborting the whole conversion.
                    if (Result2.isFailure_impl(roomData)) {
                        roomData = "";
                    }
                    user.roomData = (String) roomData;
                    user.roomId = room.getId();
                    user.setUid(String.valueOf(ownerUserId));
                    User owner2 = room.getOwner();
                    String str2 = "";
                    String nickName;
                    // Nickname and username default to empty strings when the owner or the field
                    // is missing.
                    if (owner2 == null || (nickName = owner2.getNickName()) == null) {
                        nickName = "";
                    }
                    user.setNickname(nickName);
                    User owner3 = room.getOwner();
                    if (owner3 != null && (str = owner3.getUsername()) != null) {
                        str2 = str;
                    }
                    user.setUniqueId(str2);
                    User owner4 = room.getOwner();
                    user.setAvatarThumb(LiveUserConverter.toUrlModel(owner4 != null ? owner4.getAvatarThumb() : null));
                    User owner5 = room.getOwner();
                    user.setAvatarMedium(LiveUserConverter.toUrlModel(owner5 != null ? owner5.getAvatarMedium() : null));
                    User owner6 = room.getOwner();
                    user.setAvatarLarger(LiveUserConverter.toUrlModel(owner6 != null ? owner6.getAvatarLarge() : null));
                    LiveUserConverter.applyRoomInfo(room, user);
                    // Every entry shares the single LogPbBean built above.
                    arrayList.add(new FollowingInterestUser(user, false, logPbBean, 0, null));
                }
            }
        }
        return new FollowingInterestUsersResponse(0, arrayList, new ArrayList(), 0, 0L, logPbBean, null);
    }

    @Override
    public final SkylightLoadResult<? extends List<DiffItem>> loadItems(boolean isRefresh, boolean isPreload) {
        try {
            FollowingInterestUsersResponse response = toResponse(AdvanceFlagGate.fetchLiveRooms());
            SkylightCache.INSTANCE.getClass();
            // The response is cached under key 2 even when it holds no users.
            SkylightCache.saveResponse(2, response);
            List followingInterestUsers = response.getFollowingInterestUsers();
            if (followingInterestUsers == null) {
                followingInterestUsers = EmptyList.INSTANCE;
            }
            // Non-empty users become items plus a footer, shaped by isRefresh and isPreload. An
            // empty user list still completes, just with no items.
            if (!followingInterestUsers.isEmpty()) {
                List<Object> items = SkylightItemBuilder.appendFooter(SkylightItemBuilder.buildItems(followingInterestUsers, isRefresh, isPreload), isPreload, isRefresh);
                ArrayList resultList;
                SkylightLoadResult result = new SkylightLoadResult(LoadStatus9.COMPLETE, resultList = new ArrayList(), "0", null, null, 0, false, false, 240);
                resultList.addAll(items);
                return result;
            }
            return new SkylightLoadResult(LoadStatus9.COMPLETE, new ArrayList(), "0", null, null, 0, false, false, 240);
        } catch (Exception e) {
            return new SkylightLoadResult(LoadStatus9.FAIL, new ArrayList(), "0", null, null, 0, false, false, 240);
        }
    }

    @Override
    public final boolean canLoadMore() {
        // Always false, since loadItems delivers the whole set in one load.
        return false;
    }
}
