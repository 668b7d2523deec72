/*
 * Converts effect, sticker, background, adjustment, music and accompaniment usage into
 * Modification records and uploads them for the current room. Some reports upload at once. Others
 * go into modificationsByType under a numeric key through addModification; flushModifications
 * sends them later, clearModificationList empties them, and reset drops every buffer. cachedRoomId
 * keeps the last non-zero room id, so direct reports still have a target when no room is current.
 * pendingModification and pendingUrl let a record be completed when its URL arrives through
 * onPendingUrlSet.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.effect.api.EffectRelatedApi;
import com.bytedance.android.live.effect.api.ModificationUploadRequest;
import com.bytedance.android.live.effect.music.entity.Accompaniment;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostWsMigrationSwitch;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import webcast.api.room.Modification;
import webcast.api.room.ModificationUploadReqMessage;
import webcast.data.MusicSong;

public final class EffectModificationLogger implements UploadEffectLog {
    /**
     * Last non-zero room id seen, refreshed by several reporters before they upload; reset sets it
     * back to 0.
     */
    public static long cachedRoomId;
    /**
     * Record of a pending effect that is waiting for its URL. cacheLiveEffect sets it,
     * onPendingUrlSet with true consumes and clears it, and reset leaves it in place.
     */
    public static Modification pendingModification;
    /**
     * Latest URL passed to onPendingUrlSet; it is attached to background records with subType 1
     * and to every sticker use record.
     */
    public static String pendingUrl;
    public static final EffectModificationLogger INSTANCE = new EffectModificationLogger();
    /**
     * Buffer keys used here: 1 and 5 for sticker use, 3 for adjustments, 4 for live effects and 8
     * for background effects.
     */
    public static final ConcurrentHashMap<Long, List<Modification>> modificationsByType = new ConcurrentHashMap<>();

    /**
     * Builds the record with 12 as the fourth argument; a null effectName becomes "", and the
     * other strings pass through as they are.
     */
    public static Modification toModification(EffectUseInfo2 info) {
        long j = info.effectId;
        String str = info.effectName;
        if (str == null) {
            str = "";
        }
        return new Modification(j, str, info.resourceId, 12L, Long.valueOf(info.startTime), null, 0L, info.scene, null, null, null, info.resourceUrl, info.extraInfo, null, info.imprPosition, 0L, 0);
    }

    /**
     * Empties the list in place but keeps the key, so addModification appends to that same list
     * afterwards; an unknown key does nothing.
     */
    public static void clearModificationList(long j) {
        List<Modification> orDefault = modificationsByType.getOrDefault(Long.valueOf(j), null);
        if (orDefault != null) {
            orDefault.clear();
        }
    }

    /**
     * Returns 0 when no room is set in the data channel, and callers treat 0 as no room.
     */
    public static long getCurrentRoomId() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null) {
            return room.getId();
        }
        return 0L;
    }

    public static final void reportAccompaniment(Long l, String str, Long l2, Long l3, Long l4) {
        Modification modification;
        Accompaniment accompaniment;
        if (l != null) {
            l.longValue();
        }
        // Nothing is uploaded when there is no current download task or the task has no
        // accompaniment, but cachedRoomId is still refreshed.
        AccompanimentDownloadInfo task = AccompanimentManager.currentTask;
        if (task == null || (accompaniment = task.getAccompaniment()) == null) {
            modification = null;
        } else {
            modification = new Modification(accompaniment.id, accompaniment.title, "", 5L, l, l2, 0L, String.valueOf(AccompanimentManager.collectionId), l3, l4, null, accompaniment.url, str, null, null, 0L, 0);
        }
        if (getCurrentRoomId() != 0) {
            cachedRoomId = getCurrentRoomId();
        }
        if (modification != null) {
            uploadModifications(cachedRoomId, ListUtils16.listOf(new Modification[]{modification}));
        }
    }

    /**
     * Only a pending effect keeps its record, as pendingModification for onPendingUrlSet to
     * finish. For any other effect the record is built and dropped, and only cachedRoomId is
     * refreshed. Times are in seconds from nowMillis / 1000, and z adds now as the end time.
     */
    public static final void cacheLiveEffect(LiveEffect liveEffect, boolean z) {
        if (liveEffect == null) {
            return;
        }
        long effectId = liveEffect.getEffectId();
        long effectId2 = liveEffect.getEffectId();
        String name = liveEffect.getName();
        String resourceId = liveEffect.getResourceId();
        Long valueOf = Long.valueOf(TimeUtils5.nowMillis() / 1000);
        Long valueOf2 = z ? Long.valueOf(TimeUtils5.nowMillis() / 1000) : null;
        Modification modification = new Modification(effectId, name, resourceId, 1L, valueOf, valueOf2, 1L, null, null, null, null, null, null, Long.valueOf(effectId2), null, liveEffect.isPending() ? 1L : 0L, 0);
        if (getCurrentRoomId() != 0) {
            cachedRoomId = getCurrentRoomId();
        }
        if (liveEffect.isPending()) {
            pendingModification = modification;
        }
    }

    /**
     * Stores the URL first. With z true, it completes and uploads the pending record, then clears
     * pendingModification even when none was held. With z false, it attaches the URL to the first
     * record buffered under key 1 and uploads a copy whose subType is forced to 1.
     */
    public static final void onPendingUrlSet(String str, boolean z) {
        pendingUrl = str;
        if (z) {
            Modification modification3 = pendingModification;
            if (modification3 != null) {
                // A null URL is sent as "", and the start time is reset to the moment the URL
                // arrived, in seconds.
                modification3.url = str == null ? "" : str;
                modification3.startTime = System.currentTimeMillis() / 1000;
                Modification modification4 = modification3.copy();
                uploadModifications(getCurrentRoomId(), ListUtils16.listOf(new Modification[]{modification4}));
            }
            pendingModification = null;
        } else {
            List<Modification> list = modificationsByType.get(1L);
            if (list != null && list.size() >= 1) {
                Modification modification2 = (Modification) ListProtector.get(list, 0);
                if (modification2 != null) {
                    String str3 = pendingUrl;
                    if (str3 == null) {
                        str3 = "";
                    }
                    // The URL is written to the buffered record itself, so a later
                    // flushModifications(1) carries it as well.
                    modification2.url = str3;
                    ArrayList arrayList = new ArrayList();
                    Modification modification5 = modification2.copy();
                    modification5.subType = 1L;
                    arrayList.add(modification5);
                    uploadModifications(getCurrentRoomId(), arrayList);
                }
            }
        }
    }

    /**
     * Clears the buffers, the room cache and the URL; pendingModification is kept.
     */
    public static void reset() {
        modificationsByType.clear();
        cachedRoomId = 0L;
        pendingUrl = null;
    }

    /**
     * Creates the list the first time a key is used, then appends; duplicates are kept, so the
     * same effect reported twice appears twice.
     */
    public static void addModification(long j, Modification modification) {
        ConcurrentHashMap<Long, List<Modification>> concurrentHashMap = modificationsByType;
        if (!concurrentHashMap.containsKey(Long.valueOf(j))) {
            concurrentHashMap.put(Long.valueOf(j), new ArrayList());
        }
        List<Modification> orDefault = concurrentHashMap.getOrDefault(Long.valueOf(j), null);
        if (orDefault != null) {
            orDefault.add(modification);
        }
    }

    /**
     * Uploads the whole buffer for the key without clearing it, so clearModificationList must
     * follow or the next flush sends the same records again. It uses the live room id, which is 0
     * when no room is set.
     */
    public static void flushModifications(long j) {
        List<Modification> list = modificationsByType.get(Long.valueOf(j));
        if (list != null && !list.isEmpty()) {
            uploadModifications(getCurrentRoomId(), list);
        }
    }

    /**
     * Buffered under key 8. The start time is the bean's creation time in seconds, and z adds now
     * as the end time. With subType 1 the pending URL is attached, and the last argument is 1 when
     * LiveBroadcastBackgroundPhase2 is enabled.
     */
    public static void reportBgEffectUse(BgEffectLogBean bgEffectLogBean, boolean z) {
        if (bgEffectLogBean == null) {
            return;
        }
        long j = bgEffectLogBean.effectId;
        String str = bgEffectLogBean.effectName;
        if (str == null) {
            str = "";
        }
        String str2 = bgEffectLogBean.resourceId;
        Long valueOf = Long.valueOf(bgEffectLogBean.startTime / 1000);
        Long valueOf2 = z ? Long.valueOf(TimeUtils5.nowMillis() / 1000) : null;
        long j2 = bgEffectLogBean.subType;
        Modification modification = new Modification(j, str, str2, 8L, valueOf, valueOf2, 0L, null, null, null, null, j2 == 1 ? pendingUrl : null, bgEffectLogBean.scene, null, null, j2, LiveBroadcastBackgroundPhase2.enable() ? 1 : 0);
        addModification(8L, modification);
    }

    /**
     * Buffered under key 3 with two derived flags: 1 when value equals defaultValue, otherwise 2;
     * and 2 when adjusted, otherwise 1. Example: value 50, default 50 and adjusted true give 1 and
     * 2.
     */
    public static void reportEffectAdjust(EffectAdjustState state, boolean z) {
        if (state == null) {
            return;
        }
        BeautyItem item = state.effect;
        long j = 1000;
        long effectId = item.getEffectId();
        String name = item.getName();
        if (name == null) {
            name = "";
        }
        addModification(3L, new Modification(effectId, name, state.resourceId, 3L, Long.valueOf(state.startTime / j), z ? Long.valueOf(TimeUtils5.nowMillis() / j) : null, 0L, item.getTag(), Long.valueOf(state.value == state.defaultValue ? 1L : 2L), Long.valueOf(state.adjusted ? 2L : 1L), Float.valueOf(state.intensity), null, state.scene, null, null, 0L, 0));
    }

    /**
     * Uploads at once and skips a null side, so both null sends nothing; only the ended record
     * gets its endTime set to now in seconds.
     */
    public static void reportEffectPair(EffectUseInfo2 startedInfo, EffectUseInfo2 endedInfo) {
        if (startedInfo == null && endedInfo == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (startedInfo != null) {
            arrayList.add(toModification(startedInfo));
        }
        if (endedInfo != null) {
            Modification modification = toModification(endedInfo);
            modification.endTime = TimeUtils5.nowMillis() / 1000;
            arrayList.add(modification);
        }
        uploadModifications(getCurrentRoomId(), arrayList);
    }

    /**
     * Uploads a single record right away to cachedRoomId, and does nothing on the preview page.
     */
    public static void reportEffectStart(StickerLogBean logBean, boolean z) {
        if (logBean == null) {
            return;
        }
        if (LiveUtilsKt.isPreviewPage()) {
            return;
        }
        long j = logBean.effectId;
        String str = logBean.effectName;
        if (str == null) {
            str = "";
        }
        Modification modification = new Modification(j, str, logBean.resourceId, 1L, Long.valueOf(logBean.startTime / 1000), z ? Long.valueOf(TimeUtils5.nowMillis() / 1000) : null, 0L, null, null, null, null, null, null, Long.valueOf(j), null, 1L, 0);
        if (getCurrentRoomId() != 0) {
            cachedRoomId = getCurrentRoomId();
        }
        uploadModifications(cachedRoomId, ListUtils16.listOf(new Modification[]{modification}));
    }

    public static void reportEffectUse(StickerLogBean logBean, boolean z, long j) {
        Modification modification;
        if (logBean == null) {
            return;
        }
        // Source 0 maps to 2 when isLiveTake is true and to 1 otherwise; any other source maps to
        // 4 or 3 the same way. Example: source 2 with isLiveTake true gives 4.
        int i = logBean.source;
        long j2 = 0;
        boolean z2 = i == 0;
        if (z2) {
            j2 = LiveUtilsKt.isTrue(logBean.isLiveTake) ? 2 : 1;
        } else if (i != 0) {
            j2 = LiveUtilsKt.isTrue(logBean.isLiveTake) ? 4 : 3;
        }
        // When a group sticker id is present, the group's id, name and resource id replace the
        // sticker's own, with a null name or resource id becoming "", and the sticker's effectId
        // is sent as an extra field.
        String str = logBean.groupStickerId;
        if (str != null) {
            long parseLong = CastLongProtector.parseLong(str);
            String str2 = logBean.groupStickerName;
            if (str2 == null) {
                str2 = "";
            }
            String str3 = logBean.groupResourceId;
            modification = new Modification(parseLong, str2, str3 != null ? str3 : "", 1L, Long.valueOf(logBean.startTime / 1000), z ? Long.valueOf(TimeUtils5.nowMillis() / 1000) : null, j, logBean.scene, null, Long.valueOf(j2), null, pendingUrl, logBean.subType, Long.valueOf(logBean.effectId), null, logBean.subType2, 0);
        } else {
            String str4 = logBean.effectName;
            if (str4 == null) {
                str4 = "";
            }
            modification = new Modification(logBean.effectId, str4, logBean.resourceId, 1L, Long.valueOf(logBean.startTime / 1000), z ? Long.valueOf(TimeUtils5.nowMillis() / 1000) : null, j, logBean.scene, null, Long.valueOf(j2), null, pendingUrl, logBean.subType, null, null, logBean.subType2, 0);
        }
        // j picks the buffer: 0 goes to key 1 and any other value to key 5, and j itself is stored
        // in the record.
        addModification(j == 0 ? 1L : 5L, modification);
    }

    /**
     * Buffered under key 4. When l is given, it is the start and now is the end; when l is null,
     * the start is now and there is no end. Example: l 100 at now 160 s gives 100 to 160.
     */
    public static void reportLiveEffect(LiveEffect liveEffect, Long l, String str) {
        long effectId = liveEffect.getEffectId();
        String displayName = liveEffect.getDisplayName();
        if (displayName == null) {
            displayName = "";
        }
        Long valueOf = Long.valueOf(l != null ? l.longValue() : TimeUtils5.nowMillis() / 1000);
        Long valueOf2 = l != null ? Long.valueOf(TimeUtils5.nowMillis() / 1000) : null;
        Modification modification = new Modification(effectId, displayName, liveEffect.getResourceId(), 4L, valueOf, valueOf2, 0L, null, null, Long.valueOf(1L), null, null, str, null, null, 0L, 0);
        addModification(4L, modification);
    }

    /**
     * Uploads the current song at once with its preview URL and the broadcast scene. With no song
     * nothing is sent, but cachedRoomId is still refreshed.
     */
    public static void reportMusicSong(Long l, Long l2, Long l3, Long l4) {
        Modification modification;
        if (l != null) {
            l.longValue();
        }
        MusicSong song = BgmPlaybackState.currentSong;
        if (song != null) {
            modification = new Modification(song.id, song.title, "", 5L, l, l2, 0L, "", l3, l4, null, song.previewUrl, ServiceLocator26.getService(IBroadcastService.class).getBroadcastScene(), null, null, 0L, 0);
        } else {
            modification = null;
        }
        if (getCurrentRoomId() != 0) {
            cachedRoomId = getCurrentRoomId();
        }
        if (modification != null) {
            uploadModifications(cachedRoomId, ListUtils16.listOf(new Modification[]{modification}));
        }
    }

    /**
     * Copies list into a new ArrayList, so later changes to the caller's list, such as
     * clearModificationList, do not alter the batch being sent. MethodIDManager.flush runs only if
     * recording was on when the method started.
     */
    public static void uploadModifications(long j, List list) {
        boolean recording = MethodIDManager.shouldRecord(202131);
        Logger26.log("LiveHostWs", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("roomId: ").append(j)));
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        // With the switch on, the batch is serialized and sent as an uplink message of type 6, and
        // a null serialization sends nothing. Otherwise the batch goes through EffectRelatedApi,
        // observed on the IO scheduler.
        if (LiveHostWsMigrationSwitch.INSTANCE.isEnable()) {
            ModificationUploadReqMessage modificationUploadReqMessage = new ModificationUploadReqMessage();
            modificationUploadReqMessage.roomId = j;
            modificationUploadReqMessage.modifications = arrayList;
            byte[] serialize = AbsInfoSerializer.serialize(modificationUploadReqMessage);
            if (serialize != null) {
                UpLinkMessageParam param = new UpLinkMessageParam(serialize, 6);
                ((LiveHostWsManager2) ServiceLocator26.getService(IHostNetwork.class).getLiveHostWsManager()).sendUpLink(param);
            }
        } else {
            ((EffectRelatedApi) LiveServiceHub.getService(EffectRelatedApi.class)).uploadEffectRelatedUseLog(new ModificationUploadRequest(j, arrayList)).observeOn(IoScheduler2.getScheduler()).subscribe();
        }
        if (recording) {
            MethodIDManager.flush();
        }
    }
}
