/*
 * Audience-side countdown manager that mostly learns countdown state from SEI frames, not from its
 * own requests. onSeiData turns each SEI grid region that carries guest countdown info into a
 * record. It compares those records with the cached ones by linkMicId and passes only the
 * differences to updateRecord, and to updateFanTicket for non-IDLE ones. Requests that start or
 * end a countdown, and the delegated play-settings fetch, run only when the current user has
 * manage permission. Each request is an ICountdownApi call wrapped by RxChainWithTag and kept in
 * disposables. The owned SilentCountdownChannel gets this manager at construction and is released
 * before the base class is destroyed.
 */
package app.ui;

import X._01x5;
import X._0Nkk;

import Y.CallbackDispatcher6;
import Y.LiveCallbackConsumer2;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.ICountdownApi;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownEndParams;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownGetContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownStartParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdk.sei.SeiCountdownGuestInfo;
import com.bytedance.android.livesdk.sei.SeiRegion;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.CountdownConfig;
import webcast.data.multi_guest_play.CountdownContent;
import webcast.data.multi_guest_play.CountdownUser;

public final class CountdownAudienceModel extends AbstractCountdownManager {

    public final SilentCountdownChannel countdownHelper;

    public CountdownAudienceModel(DataChannel dataChannel) {
        super(dataChannel);
        // The helper is created after the super constructor, so it receives a manager whose base
        // state is already set up.
        countdownHelper = new SilentCountdownChannel(dataChannel, this);
    }

    @Override
    public String createLogTag() {
        return "CountdownAudienceModel";
    }

    @Override
    public void destroy() {
        // The helper is released first so it stops working before the base class tears down its
        // own state.
        countdownHelper.release();
        super.destroy();
    }

    @Override
    public void fetchCountdownContents(List<Long> countdownIds) {
        // A null list sends no request; an empty list is still sent.
        if (countdownIds == null) return;

        // Room and channel IDs are read at call time, so they fall back to 0 when no room or link
        // session is present.
        CountdownGetContentParams params = new CountdownGetContentParams();
        params.roomId = CountdownModelUtils.getRoomId();
        params.channelId = CountdownModelUtils.getChannelId();
        params.countdownIds = countdownIds;

        disposables.LIZIZ(RxChainWithTag.chain(
            ApiServiceFactory.getInstance().getService(ICountdownApi.class).getCountdownContents(params),
            logTag, "getCountdownContents"
        ).LJFF(new IoMainSchedulerTransformer<>()).LJJIIJZLJL(
                new LiveCallbackConsumer2(this, 113),
                new LiveCallbackConsumer2(this, 114)
            ));
    }

    @Override
    public void onSeiData(SeiAppData appData) {
        // One record per SEI region that carries guest countdown info; regions without it are
        // skipped, and a null payload gives an empty list.
        List<CountdownRecord> seiContentList = new ArrayList<>();

        if (appData != null && appData.grids != null) {
            for (SeiRegion region : appData.grids) {
                if (region != null && region.extraInfo != null && region.extraInfo.guestCountdownInfo != null) {
                    SeiCountdownGuestInfo info = region.extraInfo.guestCountdownInfo;
                    CountdownContent content = new CountdownContent();
                    content.countdownId = info.countdownId;
                    content.status = info.status;
                    content.startTime = info.startTime;
                    // The room and channel IDs come from the current session, not from the SEI
                    // payload.
                    content.roomId = CountdownModelUtils.getRoomId();
                    content.channelId = CountdownModelUtils.getChannelId();

                    CountdownConfig config = new CountdownConfig();
                    config.duration = info.duration;
                    config.targetScore = info.targetScore;
                    content.countdownConfig = config;

                    CountdownUser user = new CountdownUser();
                    // The region's uidStr serves as the linkMicId, the key every later comparison
                    // uses.
                    user.linkmicId = region.uidStr;
                    // 从嘉宾列表中按 linkMicId 查出 userId，查不到时为 0
                    StateHolder9 guestManager = (StateHolder9) ScopedInjector.INSTANCE.get10("MULTI_GUEST_V3_GUEST_USER_MANAGER");
                    UserListHolder userList;
                    LinkListUser linkListUser;
                    User linkUser;
                    long userId;
                    // The userId is resolved through the guest user manager; any missing link in
                    // that chain leaves it 0.
                    if (guestManager != null && (userList = guestManager.getPrimaryState()) != null
                            && (linkListUser = (LinkListUser) userList.findUserByLinkMicId(region.uidStr)) != null
                            && (linkUser = linkListUser.user) != null) {
                        userId = linkUser.getId();
                    } else {
                        userId = 0L;
                    }
                    user.userId = userId;
                    content.countdownUser = user;

                    // The true argument sits in the position the cleared-record copy below fills
                    // from fromSei, so these records count as SEI-sourced when compared with the
                    // cache.
                    seiContentList.add(new CountdownRecord(content, true, null, 12));
                }
            }
        }

        // Example: if the cache holds A and B and SEI holds B and C, then C is new, A is cleared,
        // and B is re-applied only if its status or source differs.
        List<CountdownRecord> cacheContentList = getRecords();
        List<CountdownRecord> diffList = new ArrayList<>();

        // Records with no countdownUser all share the null key, and for duplicate linkMicIds the
        // later record wins. The capacity is at least 16.
        LinkedHashMap<String, CountdownRecord> cacheContentMap =
                new LinkedHashMap<>(Math.max(_0Nkk.LIZIZ(_01x5.LJIJJ(cacheContentList, 10)), 16));
        for (CountdownRecord record : cacheContentList) {
            CountdownUser countdownUser = record.content.countdownUser;
            cacheContentMap.put(countdownUser != null ? countdownUser.linkmicId : null, record);
        }

        LinkedHashMap<String, CountdownRecord> seiContentMap =
                new LinkedHashMap<>(Math.max(_0Nkk.LIZIZ(_01x5.LJIJJ(seiContentList, 10)), 16));
        for (CountdownRecord record : seiContentList) {
            CountdownUser countdownUser = record.content.countdownUser;
            seiContentMap.put(countdownUser != null ? countdownUser.linkmicId : null, record);
        }

        // 计算SEI中独有的
        List<CountdownRecord> uniqueSeiRecord = new ArrayList<>();
        for (CountdownRecord record : seiContentList) {
            CountdownUser countdownUser = record.content.countdownUser;
            // The lookup uses the same null-tolerant key as the maps, so a user-less SEI record
            // counts as cached whenever the cache also has a user-less record.
            if (!cacheContentMap.keySet().contains(countdownUser != null ? countdownUser.linkmicId : null)) {
                uniqueSeiRecord.add(record);
            }
        }

        // 计算缓存中独有的（清除倒计时）
        List<CountdownRecord> uniqueCacheRecord = new ArrayList<>();
        for (CountdownRecord record : cacheContentList) {
            CountdownUser countdownUser = record.content.countdownUser;
            if (!seiContentMap.keySet().contains(countdownUser != null ? countdownUser.linkmicId : null)) {
                uniqueCacheRecord.add(record);
            }
        }
        List<CountdownRecord> cleared = new ArrayList<>();
        for (CountdownRecord record : uniqueCacheRecord) {
            // Records missing from SEI are sent again as copies with status 0, not dropped, so
            // updateRecord sees a cleared version; the cached fromSei value is kept.
            cleared.add(new CountdownRecord(CountdownContentCopier.copyWithStatus(record.content, 0), record.fromSei, null, 12));
        }

        // SEI优先的数据：缓存中也有，但状态或来源不同
        List<CountdownRecord> priorityRecord = new ArrayList<>();
        for (CountdownRecord record : seiContentList) {
            CountdownUser countdownUser = record.content.countdownUser;
            String linkMicId = countdownUser != null ? countdownUser.linkmicId : null;
            if (cacheContentMap.keySet().contains(linkMicId)) {
                CountdownRecord cacheRecord = cacheContentMap.get(linkMicId);
                // Example: a cached record with status 1 and fromSei false, matched by an SEI
                // record with status 1, is still re-applied because the source differs. Identical
                // status and source are skipped.
                if (cacheRecord != null && cacheRecord.content != null
                        && record.content.status == cacheRecord.content.status
                        && record.fromSei == cacheRecord.fromSei) {
                    continue;
                }
                priorityRecord.add(record);
            }
        }
        // The diff is applied in a fixed order: new countdowns, then cleared ones, then changed
        // ones.
        diffList.addAll(uniqueSeiRecord);
        diffList.addAll(cleared);
        diffList.addAll(priorityRecord);

        Logger26.info("CountdownAudienceModel", "parseSeiToModel, seiContentList = " + seiContentList +
                " , cacheContentList = " + cacheContentList +
                ", diffList = " + diffList);

        // Every record is updated before any fan ticket is synced.
        for (CountdownRecord record : diffList) {
            updateRecord(record);
        }

        // 非 IDLE 状态的记录再同步 fanTicket
        for (CountdownRecord record : diffList) {
            CountdownContent content = record.content;
            // Records whose status maps to IDLE skip the fan-ticket sync. Content without a user
            // or config gives no ticket data, so nothing is sent for it.
            if (CountdownStateMapper.fromCode(content.status) != CountdownState7.IDLE) {
                CountDownFanTicketData fanTicket = CountdownModelUtils.toFanTicketData(content);
                if (fanTicket != null) updateFanTicket(fanTicket);
            }
        }
    }

    @Override
    public void endOneCountdownPlay(CountdownEndParams params) {
        // Without manage permission the call returns silently and no request or callback is made.
        if (!CountdownModelUtils.canManageUsers()) return;
        disposables.LIZIZ(RxChainWithTag.chain(
            ApiServiceFactory.getInstance().getService(ICountdownApi.class).endOneCountdownPlay(params),
            logTag, "endOneCountdownPlay"
        ).LJFF(new IoMainSchedulerTransformer<>()).LJJIIJZLJL(
            new CallbackDispatcher6(this, params, 27),
            new LiveCallbackConsumer2(this, 112)
        ));
    }

    @Override
    public void startOneCountdownPlay(CountdownStartParams params) {
        if (!CountdownModelUtils.canManageUsers()) return;
        disposables.LIZIZ(RxChainWithTag.chain(
            ApiServiceFactory.getInstance().getService(ICountdownApi.class).startOneCountdownPlay(params),
            logTag, "startOneCountdownPlay"
        ).LJFF(new IoMainSchedulerTransformer<>()).LJJIIJZLJL(
                new LiveCallbackConsumer2(this, 115),
                new LiveCallbackConsumer2(this, 116)
            ));
    }

    @Override
    public void fetchPlaySettings(GetUserPlaySettingsParams params, Function1<? super CountdownConfig, Unit> callback) {
        // Without manage permission the callback is never invoked.
        if (CountdownModelUtils.canManageUsers()) {
            super.fetchPlaySettings(params, callback);
        }
    }

    @Override
    public void setCountdownCache(CountdownCache cache) {
        // The cache is logged before the null check, so a null cache still leaves a log line.
        Logger19.iWithDefaults(12, "CountdownAudienceModel",
            "audience setCountdownCache, fanTicketList = " +
            (cache != null ? cache.fanTicketList : null) +
            "\n recordList = " +
            (cache != null ? cache.recordList : null),
            null,
            null
        );
        if (cache == null) return;
        // Only fan-ticket entries are applied here; recordList is logged but not passed to
        // updateRecord.
        for (CountDownFanTicketData fanTicketData : cache.fanTicketList) {
            updateFanTicket(fanTicketData);
        }
    }
}
