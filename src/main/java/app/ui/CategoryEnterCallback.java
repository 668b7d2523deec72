/*
 * Handles a successful category feed response: it reports a show event for the first room, then
 * builds a room config from the whole list and opens that room in the live watcher. The
 * constructor captures the tap context (host, view, category, tab position, feed URL, start time
 * and request params) so accept can use it when the response arrives. A null or empty list skips
 * all of this and falls through to a warning log and an error toast. The entry source and method
 * come from the current EnterRoomSession2 when one exists, otherwise from defaults, and both the
 * event and the config read them.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IMixCategoryAbility;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestOptGuestDistributeStateSetting;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostWatch;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import webcast.api.game.GameDrawerCategory;

public final class CategoryEnterCallback<T> implements Consumer2 {
    /**
     * Host whose ability scope supplies IMixCategoryAbility and whose context is used to open the
     * room; a null context means nothing opens.
     */
    public final AssemHost fragment;
    /**
     * Time in millis captured when the feed request was issued.
     */
    public final long startTime;
    public final GameDrawerCategory category;
    public final String feedUrl;
    /**
     * Zero-based tab index; it is reported as position + 1, so the first tab is rank 1.
     */
    public final int position;
    /**
     * Params the feed was requested with; they end up in the room config's gameLiveExtra.
     */
    public final Map<String, String> params;
    /**
     * Tapped category view, attached to the mix-category ability before entering.
     */
    public final View view;

    @Override
    public final void accept(Object obj) {
        // Begins a trace section that the matching end call closes after both branches.
        TraceLogger.begin("CategoryAssemExtKt@dbcb.getCategoryAbility$1$enterRoom$dispose$1");
        EnterRoomConfig enterRoomConfig;
        BaseListResponse response = (BaseListResponse) obj;

        List data = response.data;
        // Only a non-null, non-empty list leads into a room; otherwise the else branch warns and
        // toasts.
        if (data != null && !data.isEmpty()) {
            // The ability is optional: when the host scope has none, the view is simply not
            // attached.
            IMixCategoryAbility ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.fragment), IMixCategoryAbility.class, null);
            if (ability != null) {
                ability.attachView(this.view);
            }

            // Report the show event for the first room of the response
            FeedItem item = (FeedItem) ListProtector.get(response.data, 0);
            // A null first item skips the show event, but the room config below is still built.
            if (item != null) {
                // Defaults used when there is no current session or it lacks a value; each is
                // overridden on its own, so a session with only an enter method keeps live_merge.
                String enterFromMerge = "live_merge";
                String enterMethod = "live_cover";

                if (EnterRoomSession2.current() != null) {
                    if (EnterRoomSession2.current().getEnterFromMerge() != null) {
                        enterFromMerge = EnterRoomSession2.current().getEnterFromMerge();
                    }
                    if (EnterRoomSession2.current().getEnterMethod() != null) {
                        enterMethod = EnterRoomSession2.current().getEnterMethod();
                    }
                }

                Room room = item.getRoom();
                // Without a room on the first item, no event is sent.
                if (room != null) {
                    // Any label marks the category as new, e.g. two labels give 1 and none give 0.
                    int hasNewLabel = !this.category.labels.isEmpty() ? 1 : 0;
                    EventLogBuilder event = LiveEventFactory.createEvent("livesdk_live_show");
                    event.putValue(this.category.categoryName, "game_label");
                    event.putValue(hasNewLabel, "has_new_game_label");
                    event.putValue(this.category.rankType,"game_tab_show_type");
                    // Rank is one-based: position 0 reports 1.
                    event.putValue(this.position + 1,"game_tab_rank");
                    event.putValue("small_picture","live_window_mode");
                    event.putValue("game","tab_type");
                    event.putValue(enterFromMerge,"enter_from_merge");
                    event.putValue(enterMethod,"enter_method");
                    event.putValue("click","action_type");
                    event.putValue(room.getId(), "room_id");
                    event.putValue(room.getRequestId(), "request_id");
                    // The owner is read separately for each field; a room without an owner sends
                    // null for both follow statuses and both anchor ids.
                    User owner = room.getOwner();
                    event.putValue(owner != null ? owner.followStatus : null,"follow_status");
                    User initialOwner = room.getOwner();
                    event.putValue(initialOwner != null ? initialOwner.followStatus : null,"initial_follow_status");
                    event.putValue(item.resId,"request_id");
                    event.putValue("game","from_drawer_tab");
                    User anchor = room.getOwner();
                    event.putValue(anchor != null ? Long.valueOf(anchor.getId()) : null,"anchor_id");
                    User actualAnchor = room.getOwner();
                    event.putValue(actualAnchor != null ? Long.valueOf(actualAnchor.getId()) : null,"actual_anchor_id");

                    // The guest-distribute role is added only while that setting is on.
                    if (MultiGuestOptGuestDistributeStateSetting.INSTANCE.isEnable()) {
                        event.putValue(RoomRoleResolver.getRoleType(),"is_from_guest_distribute");
                    }
                    event.send();
                }
            }
            // The room config is built from the same response list; only the null or empty case
            // leaves the config null, and then nothing is launched.
            List feedItems = response.data;
            FeedExtra extra = (FeedExtra) response.extra;

            String feedUrl = this.feedUrl;
            long startTime = this.startTime;
            if (feedItems == null || feedItems.isEmpty()) {
                enterRoomConfig = null;
            } else {
                // The first item decides which room opens; its card data is used only when it is a
                // Room, otherwise the filler gets null.
                FeedItem firstItem = (FeedItem) ListProtector.get(feedItems, 0);
                Room room = null;
                RoomCardData roomCardData;
                if(firstItem != null){
                 roomCardData = firstItem.item;
                }else{
                    roomCardData = null;
                }

                if (roomCardData instanceof Room) {
                    room = (Room)roomCardData;
                }
                boolean isRecommendCard = false;
                if (firstItem != null) {
                    isRecommendCard = firstItem.isRecommendCard;
                }
                enterRoomConfig = new EnterRoomConfig();
                EnterRoomConfigFiller.fillRoomConfig(room, enterRoomConfig);

                if (enterRoomConfig.mLogData != null) {
                    enterRoomConfig.mLogData.requestId = firstItem != null ? firstItem.requestId() : null;
                }

                if (enterRoomConfig.mRoomsData != null) {
                    // Flare fields stay false and null when the first item or its flare info is
                    // absent.
                    enterRoomConfig.mRoomsData.isShowFlare = firstItem != null && firstItem.flareInfo != null && firstItem.flareInfo.isFlare;
                    enterRoomConfig.mRoomsData.flareTaskId = firstItem != null && firstItem.flareInfo != null ? firstItem.flareInfo.taskId
                            : null;
                    enterRoomConfig.mRoomsData.isFresh = firstItem != null && firstItem.isFresh;
                    enterRoomConfig.mRoomsData.feedUrl = feedUrl;
                    enterRoomConfig.mRoomsData.fromNewStyle = true;
                    enterRoomConfig.mRoomsData.windowMode = "small_picture";

                    EnterRoomSession2 current = EnterRoomSession2.current();
                    // The session value wins; the ClickReportState default is used when there is
                    // no session or it returns null, and the enter method below follows the same
                    // rule.
                    String fromMerge = current != null ? current.getEnterFromMerge() : null;
                    if (fromMerge == null) {
                        fromMerge = ClickReportState.DEFAULT_ENTER_FROM_MERGE;
                    }
                    enterRoomConfig.mRoomsData.enterFromMerge = fromMerge;
                }
                if (enterRoomConfig.mRoomsData != null) {
                    EnterRoomSession2 current2 = EnterRoomSession2.current();
                    String method = current2 != null ? current2.getEnterMethod() : null;
                    if (method == null) {
                        method = ClickReportState.DEFAULT_ENTER_METHOD;
                    }
                    enterRoomConfig.mRoomsData.enterMethod = method;
                }

                if (enterRoomConfig.mRoomsData != null) {
                    // Recommend cards are tagged pop_card; other cards set the field to null.
                    enterRoomConfig.mRoomsData.enterFromMergeRecommend = isRecommendCard ? "pop_card" : null;
                    // One slot per feed item, so index i matches the item's position; slots for
                    // items without a room keep the default 0.
                    enterRoomConfig.mRoomsData.roomIds = new long[feedItems.size()];
                }

                if (enterRoomConfig.mRoomsData != null) {
                    // Entry starts at index 0, the same first item that roomId is taken from
                    // below.
                    enterRoomConfig.mRoomsData.position = 0;
                }

                if (enterRoomConfig.drawParams != null) {
                    enterRoomConfig.drawParams.openLiveFromDrawer = true;
                }

                // Maps room id to debug info; a later item with the same room id replaces the
                // earlier entry.
                HashMap<Long, String> hashMap = new HashMap<>();

                int i = 0;
                // The size is read once before the loop; items without a room leave both the id
                // slot and the debug map unchanged.
                for (int size = feedItems.size(); i < size; i++) {
                    FeedItem feedItem = (FeedItem) ListProtector.get(feedItems, i);

                    if (feedItem != null && feedItem.getRoom() != null) {
                        if (enterRoomConfig.mRoomsData != null && enterRoomConfig.mRoomsData.roomIds != null) {
                            enterRoomConfig.mRoomsData.roomIds[i] = feedItem.getRoom().getId();
                        }
                        if (feedItem.debugInfo != null) {
                            hashMap.put(feedItem.getRoom().getId(), feedItem.debugInfo);
                        }
                    }
                }

                if (enterRoomConfig.mRoomsData.timeStamps != null) {
                    // The start time recorded when the request was issued becomes the real entry
                    // start time.
                    enterRoomConfig.mRoomsData.timeStamps.enterRoomStarTimeReal = startTime;
                }
                if (firstItem != null) {
                    enterRoomConfig.mRoomsData.roomId = firstItem.item.getId();
                    // Follow status is set only when the first room has an owner with follow info,
                    // and is stored as the decimal string of the status.
                    FollowInfo followInfo = firstItem.getRoom() != null && firstItem.getRoom().getOwner() != null
                            ? firstItem.getRoom().getOwner().getFollowInfo() : null;
                    if (followInfo != null) {
                        enterRoomConfig.mRoomsData.followStatus = String.valueOf(
                                followInfo.getFollowStatus());
                    }
                }
                enterRoomConfig.mRoomsData.debugInfos = hashMap;
                // Paging state from the response extra (ocean request info, hasMore, maxTime,
                // unread) is copied onto the rooms data.
                enterRoomConfig.mRoomsData.oceanReqInfo = extra.oceanReqInfo;
                enterRoomConfig.mRoomsData.hasMoreExtra = extra.hasMore;
                enterRoomConfig.mRoomsData.maxTimeExtra = extra.maxTime;
                enterRoomConfig.mRoomsData.unReadIdExtra = extra.unreadExtra;
                enterRoomConfig.mRoomsData.enterRoomScene = "outside_with_feed";
                enterRoomConfig.mRoomsData.enterType = "click";
                enterRoomConfig.mRoomsData.roomProviderType = 1;
                enterRoomConfig.mRoomsData.dataFlowType = 1000;
                enterRoomConfig.mRoomsData.fromDrawerTab = "game";
                enterRoomConfig.mRoomsData.openLiveFromDrawerTab = "game";
                Map<String, String> extraParams = this.params;
                // When gameLiveExtra already exists, the request params are merged into it and
                // replace equal keys; otherwise the params map itself is assigned, so both refer
                // to the same map.
                if (enterRoomConfig.mRoomsData.gameLiveExtra == null) {
                    enterRoomConfig.mRoomsData.gameLiveExtra = extraParams;
                } else {
                    enterRoomConfig.mRoomsData.gameLiveExtra.putAll(extraParams);
                }
            }
            Context context = this.fragment.getContext_2();
            // With a null config or a null host context no room is opened and no error is shown.
            if (enterRoomConfig != null && context != null) {
 ((IHostWatch)ServiceLocator26.getService(IHostWatch.class)).watchLive(context, enterRoomConfig);
            }
        } else {
            // Reached for both a null and an empty list.
            Logger26.warn("GameDrawerCategoryViewHolder", "response is null");
            ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.n4b));
        }
        TraceLogger.end("CategoryAssemExtKt@dbcb.getCategoryAbility$1$enterRoom$dispose$1");
    }

    /**
     * All tap context is captured once, at request time, and stays fixed for this callback.
     */
    public CategoryEnterCallback(AssemHost fragment, View view, GameDrawerCategory category, int position, String feedUrl, long startTime, Map<String, String> params) {
        this.fragment = fragment;
        this.view = view;
        this.category = category;
        this.position = position;
        this.feedUrl = feedUrl;
        this.startTime = startTime;
        this.params = params;
    }
}
