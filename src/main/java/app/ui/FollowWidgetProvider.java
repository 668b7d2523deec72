/*
 * Decides whether the follow bubble may show. When it does, turns up to four followed users into
 * widget entries for the live service's inbox notice board manager. showBubble may put a blank
 * user in front when the manager's switch is on, then caches the list. It records each shown
 * user's room and JSON by slot index and hands the built entries to the manager to display.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FollowWidgetProvider implements UserActionSource {
    @Override
    public final boolean shouldHideBubble() {
        // True when the manager's switch is on; showBubble uses this to decide whether slot 0 gets
        // a blank user.
        return ServiceManager.get().getService(ILiveOuterService.class).getInboxNoticeBoardManager().isSwitchOn();
    }

    @Override
    public final boolean canShowBubble() {
        return CelebrationFeatureCheck.isEnabled();
    }

    @Override
    public final void showBubble(Context context, List<FollowingInterestUser> list) {
        InboxNoticeBoardManager manager = ServiceManager.get().getService(ILiveOuterService.class).getInboxNoticeBoardManager();
        // The position is taken before any insertion: with 3 users and the switch on, position is
        // 3 while 4 entries are later built.
        int min = Math.min(list.size(), 4);
        manager.setPosition(min);
        // An empty list stays empty, since no blank user is inserted ahead of nothing.
        if (list.size() > 0 && shouldHideBubble()) {
            ListProtector.add(list, 0, new FollowingInterestUser(new User(), false, null, 0, null));
        }
        boolean isExpired = manager.isExpired();
        // Entries are built and shown only when getIsFollowWidgetExp and isExpired both hold;
        // otherwise only the position is set.
        if (manager.getIsFollowWidgetExp() && isExpired) {
            FollowingInterestCache.INSTANCE.getClass();
            // The cache keeps this same list object, blank user included.
            FollowingInterestCache.followingUsers = list;
            InboxNoticeBoardManager noticeManager = ServiceManager.get().getService(ILiveOuterService.class).getInboxNoticeBoardManager();
            ArrayList arrayList = new ArrayList();
            // the list may have grown by the inserted placeholder, so the count is taken again
            int count = Math.min(list.size(), 4);
            Gson gson = JsonParser2.getGson();
            for (int i = 0; i < count; i++) {
                FollowingInterestUser user = ListProtector.get(list, i);
                long roomId = user.getUser().roomId;
                // Each slot index is recorded with its room id and the user serialized to JSON.
                noticeManager.recordDuration(i, roomId, GsonProtectorUtils.toJson(gson, user));
                String uid = user.getUser().getUid();
                // A null or non-numeric uid becomes 0 rather than failing.
                Long longOrNull = uid != null ? StringsKt__StringNumberConversionsKt.toLongOrNull(uid) : null;
                long longValue = longOrNull != null ? longOrNull.longValue() : 0;
                UrlModel avatarThumb = user.getUser().getAvatarThumb();
                List<String> list2 = avatarThumb != null ? avatarThumb.getUrlList() : null;
                if (list2 == null) {
                    list2 = new ArrayList<>();
                }
                FollowingInterestCache.INSTANCE.getClass();
                SlimRoom room = FollowingInterestCache.getSlimRoom(user);
                SlimRoom.LinkMic linkMic;
                List<com.bytedance.android.live.base.model.user.User> followedList;
                int followedCount = 0;
                if (room != null && (linkMic = room.getLinkMic()) != null && (followedList = linkMic.followedList) != null) {
                    followedCount = followedList.size();
                }
                String name = "";
                // With two or more followed users in the room's link mic, the entry shows the
                // first of them. Otherwise it shows the user's own nickname, or an empty string.
                if (followedCount >= 2) {
                    SlimRoom.LinkMic firstLinkMic = room != null ? room.getLinkMic() : null;
                    List<com.bytedance.android.live.base.model.user.User> followed = firstLinkMic != null ? firstLinkMic.followedList : null;
                    com.bytedance.android.live.base.model.user.User firstFollowed = followed != null ? ListProtector.get(followed, 0) : null;
                    if (firstFollowed != null) {
                        name = UserNicknames.getDisplayName(firstFollowed.getUsername(), firstFollowed.getNickName());
                    }
                } else {
                    name = user.getUser().getNickname();
                    if (name == null) {
                        name = "";
                    }
                }
                // A missing signature becomes an empty string.
                String str = user.getUser().signature;
                if (str == null) {
                    str = "";
                }
                // first non-empty avatar url
                Iterator<String> iterator = list2.iterator();
                String avatarUrl;
                do {
                    if (!iterator.hasNext()) {
                        // No non-empty url, including an empty or missing url list, gives an empty
                        // avatar url.
                        avatarUrl = "";
                        break;
                    }
                    avatarUrl = iterator.next();
                } while (TextUtils.isEmpty(avatarUrl));
                arrayList.add(new FollowWidgetInfo(roomId, longValue, avatarUrl, name, str));
            }
            // The manager gets the count actually built, which can be one more than the position
            // set earlier.
            noticeManager.showNoticeList(count, context, arrayList);
        }
    }
}
