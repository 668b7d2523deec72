/*
 * Fills the co-host search presenter from a league recommendation response. onSuccess replaces the
 * league room list and top-host map, merges extra infos into the presenter's cache, and records
 * the response request id for every extra-info key. It then rebuilds the search list from the
 * league rooms that have cached extra info and tells the view. onError cancels the search task and
 * leaves a single empty-result item; onNoData changes nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostSearchContract$AbsView;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListExtra;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostSearchLeagueAutoRefreshSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class CoHostSearchFetchCallback extends BaseCoHostListCallback {
    public final MultiCoHostSearchPresenter presenter;

    @Override
    public final void onSuccess(RivalsListExtra rivalsListExtra, RivalsListsData rivalsListsData, String str, long j, CacheSource5 cacheSource5) {
        List<Room> list = rivalsListsData.leagueRecommendList;
        // A missing recommendation list becomes an empty list, so the rebuild loop below adds
        // nothing.
        this.presenter.leagueRooms = list != null ? ListUtils17.toList(list) : EmptyList2.INSTANCE;
        Map<Long, RivalExtraInfo> map = rivalsListsData.rivalExtraInfos;
        if (map != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry<Long, RivalExtraInfo> entry : map.entrySet()) {
                // Only entries whose key and value are both null are dropped; for example, a pair
                // of 5 and null is kept.
                if (entry.getKey() != null || entry.getValue() != null) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // putAll merges instead of replacing, so extra info from earlier responses stays
            // available to the rebuild below.
            this.presenter.extraInfoCache.putAll(linkedHashMap);
        }
        MultiCoHostSearchPresenter multiCoHostSearchPresenter = this.presenter;
        Map<Long, RivalsListsData.TopHostInfo> map2 = rivalsListsData.roomTopHostInfo;
        Map paramMap;
        if (map2 != null) {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            paramMap = linkedHashMap2;
            for (Map.Entry<Long, RivalsListsData.TopHostInfo> entry2 : map2.entrySet()) {
                if (entry2.getKey() != null || entry2.getValue() != null) {
                    linkedHashMap2.put(entry2.getKey(), entry2.getValue());
                }
            }
        } else {
            paramMap = MapUtilsKt.emptyMap();
        }
        multiCoHostSearchPresenter.topHostInfoByUserId = paramMap;
        // Every non-null key gets the same request id, or an empty string when the extra or its id
        // is missing.
        for (Long l : map != null ? map.keySet() : new LinkedHashSet<Long>()) {
            if (l != null) {
                String requestId;
                if (rivalsListExtra == null || (requestId = rivalsListExtra.getRequestId()) == null) {
                    requestId = "";
                }
                this.presenter.inviteTextByRoomId.put(Long.valueOf(l.longValue()), requestId);
            }
        }
        this.presenter.resetSearchList();
        MultiCoHostSearchPresenter multiCoHostSearchPresenter2 = this.presenter;
        for (Room room : multiCoHostSearchPresenter2.leagueRooms) {
            // League rooms without cached extra info are skipped; top-host info falls back to the
            // DEFAULT instance when the room id has no entry.
            RivalExtraInfo rivalExtraInfo = multiCoHostSearchPresenter2.extraInfoCache.get(room.getId());
            if (rivalExtraInfo != null) {
                RivalsListsData.TopHostInfo topHostInfo = multiCoHostSearchPresenter2.topHostInfoByUserId.get(room.getId());
                RivalsListsData.TopHostInfo topHostInfo2 = topHostInfo != null ? topHostInfo : RivalsListsData.TopHostInfo.DEFAULT;
                InviteItem3 followInviteItem = new FollowInviteItem(room, topHostInfo2, rivalExtraInfo, multiCoHostSearchPresenter2.inviteTextByRoomId.get(room.getId()), HighlightType.IDLE);
                // Each rebuilt item is an idle-highlight FollowInviteItem forced into Normal
                // invite mode.
                followInviteItem.inviteMode = InviteMode.Normal;
                multiCoHostSearchPresenter2.searchList.add(followInviteItem);
            }
        }
        MultiCoHostSearchContract$AbsView multiCoHostSearchContract$AbsView = this.presenter.view;
        if (multiCoHostSearchContract$AbsView != null) {
            multiCoHostSearchContract$AbsView.LP(false, new LinkedHashSet());
        }
        // When the league auto-refresh setting is on, a successful load switches the search task's
        // auto refresh off.
        if (LiveCoHostSearchLeagueAutoRefreshSetting.INSTANCE.isEnable()) {
            this.presenter.searchTaskHolder.setAutoRefresh(false);
        }
    }

    @Override
    public final void onNoData(String message) {
    }

    public CoHostSearchFetchCallback(MultiCoHostSearchPresenter multiCoHostSearchPresenter, InviteSectionType inviteSectionType) {
        super(inviteSectionType);
        this.presenter = multiCoHostSearchPresenter;
    }

    @Override
    public final void onError(Throwable th) {
        // The pending task is cancelled before the list is reset and given one
        // CoHostSearchEmptyItem; the view is then told through KP.
        this.presenter.searchTaskHolder.cancel();
        this.presenter.resetSearchList();
        this.presenter.searchList.add(new CoHostSearchEmptyItem());
        MultiCoHostSearchContract$AbsView multiCoHostSearchContract$AbsView = this.presenter.view;
        if (multiCoHostSearchContract$AbsView != null) {
            multiCoHostSearchContract$AbsView.KP();
        }
    }
}
