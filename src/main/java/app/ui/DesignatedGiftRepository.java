/*
 * Keeps the gift and game-option state for a match: the gift mode list, the gift metadata, a
 * selected gift, a pending gift, a reported gift id, a prepared snapshot, and game-option counts.
 * setGiftModeMeta stores metadata and reports its gift id, and fetchGiftModes serves the cached
 * list or requests one. updateGiftMode sends a new selection either to the pending slot or to the
 * selected gift and its LiveData, and may adjust the game option through updateStatus. clearStatus
 * copies metadata and the long-term option into the prepared fields that getGiftModeForPlay,
 * getGiftId and getPairCount return.
 */
package app.ui;

import Y.ActionConsumer3;
import Y.CallbackDispatcher2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleABTest;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleABTestList;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMeta;
import com.bytedance.android.livesdkapi.depend.model.live.match.MatchSettingsInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DesignatedGiftRepository implements GameplayManager {
    /**
     * Cached list; null or empty makes fetchGiftModes request it again.
     */
    public List<GiftMode> giftModes;
    public Text promptText;
    public GiftModeMeta giftModeMeta;
    public GiftMode selectedGift;
    public long selectedGiftId;
    /**
     * Set here only by an external selection in clash mode; cleared by clearPermissions.
     */
    public GiftMode pendingGift;
    /**
     * True when that external clash-mode selection was null; read by isMatchReady and reset by
     * resetMatchData.
     */
    public boolean pendingGiftFlag;
    public long reportedGiftId;
    /**
     * The prepared gift, id and game option are written only by clearStatus, so they read as null
     * and 0 until it runs.
     */
    public GiftMode preparedGift;
    public long preparedGiftId;
    public int giftIndex;
    public int longTermGameOption;
    public Map<Long, MultiMatchPrepareResponse.MatchGameplayPermission> gameplayPermissions;
    public MatchSettingsInfo matchSettings;
    public int preparedGameOption;
    public final MutableLiveData<GiftMode> selectedGiftLiveData = new MutableLiveData<>();
    public LiveData<GiftMode> selectedGiftData = selectedGiftLiveData;
    /**
     * Starts at 0; updateStatus writes it and updateGiftMode reads it back.
     */
    public final MutableLiveData<Integer> gameOptionLiveData = new MutableLiveData<>(Integer.valueOf(0));
    public final MutableLiveData gameOptionData = gameOptionLiveData;

    @Override
    public final Text getPromptText() {
        return this.promptText;
    }

    @Override
    public final long getSelectedGiftId() {
        return this.selectedGiftId;
    }

    @Override
    public final List<GiftMode> getGiftModes() {
        return this.giftModes;
    }

    @Override
    public final LiveData<GiftMode> getSelectedGiftLiveData() {
        return this.selectedGiftData;
    }

    @Override
    public final GiftModeMeta getGiftModeMeta() {
        return this.giftModeMeta;
    }

    /**
     * Returns the reported gift id set by setGiftId or setGiftModeMeta.
     */
    @Override
    public final long getMatchId() {
        return this.reportedGiftId;
    }

    /**
     * Returns the gift that updateGiftMode held back for an external clash-mode selection.
     */
    @Override
    public final GiftMode getCurrentGiftMode() {
        return this.pendingGift;
    }

    /**
     * Builds a new GiftMode from the metadata instead of reusing selectedGift, so the prepared
     * gift follows the metadata alone. With no metadata the mode gets id 0, no icon, and a name
     * resolved from a null key. Example: metadata id 5001 and longTermGameOption 2 give getGiftId
     * 5001 and getPairCount 2.
     */
    @Override
    public final void clearStatus() {
        GiftMode mode = new GiftMode();
        GiftModeMeta meta = this.giftModeMeta;
        mode.giftId = meta != null ? meta.giftId : 0L;
        mode.giftIconImage = meta != null ? meta.giftIconImage : null;
        TextPatternCache cache = TextPatternCache.getInstance();
        GiftModeMeta meta2 = this.giftModeMeta;
        String giftNameKey = (meta2 != null ? meta2.giftNameKey : null);
        String resolvedName = cache.resolveName(giftNameKey);
        mode.giftName = resolvedName;
        GiftModeMeta meta3 = this.giftModeMeta;
        this.preparedGiftId = (meta3 != null ? meta3.giftId : 0L);
        this.preparedGift = mode;
        this.preparedGameOption = this.longTermGameOption;
    }

    @Override
    public final int getPairCount() {
        return this.preparedGameOption;
    }

    @Override
    public final long getGiftId() {
        return this.preparedGiftId;
    }

    @Override
    public final MutableLiveData getGiftCountLiveData() {
        return this.gameOptionData;
    }

    @Override
    public final GiftMode getDefaultGiftMode() {
        return this.selectedGift;
    }

    @Override
    public final void resetMatchData() {
        this.pendingGiftFlag = false;
    }

    @Override
    public final Map<Long, MultiMatchPrepareResponse.MatchGameplayPermission> getPermissions() {
        return this.gameplayPermissions;
    }

    @Override
    public final GiftMode getGiftModeForPlay() {
        return this.preparedGift;
    }

    @Override
    public final void clearPermissions() {
        this.pendingGift = null;
    }

    @Override
    public final int getMaxPlayers() {
        return this.longTermGameOption;
    }

    @Override
    public final MatchSettingsInfo getMatchSettings() {
        return this.matchSettings;
    }

    /**
     * True when the current user's AB test list holds any entry with type 2 and group 1; a missing
     * map, user entry or list gives false. Example: entries (1,1), (2,0), (2,1) yield true from
     * the third. The loop keeps going after a match without changing the result.
     */
    @Override
    public final boolean isPrepared() {
        UserSession session = UserService.getInstance().user();
        Map abTests = BattleResultHolder.getAbTestMap();
        boolean isPrepared = false;
        if (abTests != null) {
            // The map is keyed by the current user id, and session must be non-null here.
            BattleABTestList abTestData = (BattleABTestList) abTests.get(session.getCurrentUserId());
            if (abTestData != null) {
                List<BattleABTest> currentList = abTestData.abTestList;
                if (currentList != null) {
                    Iterator<BattleABTest> iterator = currentList.iterator();
                    while (iterator.hasNext()) {
                        BattleABTest elem = iterator.next();
                        boolean condition = (elem.abTestType == 2 && elem.group == 1);
                        if (condition) {
                            isPrepared = true;
                        }
                    }
                }
            }
        }
        return isPrepared;
    }

    @Override
    public final int getPlayerCount() {
        return this.giftIndex;
    }

    @Override
    public final boolean isMatchReady() {
        return this.pendingGiftFlag;
    }

    /**
     * Enabled exactly when metadata exists and its gift id is non-zero.
     */
    @Override
    public final boolean isEnabled() {
        GiftModeMeta meta = this.giftModeMeta;
        long giftId = (meta != null ? meta.giftId : 0L);
        return giftId != 0L;
    }

    @Override
    public final void setPromptText(Text text) {
        this.promptText = text;
    }

    @Override
    public final void setMatchSettings(MatchSettingsInfo settings) {
        this.matchSettings = settings;
    }

    @Override
    public final void setGiftId(long val) {
        this.reportedGiftId = val;
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("currentReportedGiftId, Current reported gift Id updated: ");
        sb.append(this.reportedGiftId);
        String finalMessage = StringBuilderPool.release(sb);
        Logger.log("DesignatedGiftRepository", finalMessage);
    }

    /**
     * Returns the first mode whose id matches, so duplicates resolve to the earliest; returns null
     * when the list is null or has no match.
     */
    @Override
    public final GiftMode findGiftMode(long giftId) {
        GiftMode result = null;
        List<GiftMode> currentList = this.giftModes;
        if (currentList != null) {
            Iterator<GiftMode> iterator = currentList.iterator();
            while (iterator.hasNext()) {
                GiftMode elem = iterator.next();
                boolean condition = elem.giftId == giftId;
                if (condition) {
                    result = elem;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Logs the old and new values before assigning, so the log shows what was replaced.
     */
    @Override
    public final void setMaxPlayers(int count) {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("longTermGameOptionSelection, previous: ");
        sb.append(this.longTermGameOption);
        sb.append(", current: ");
        sb.append(count);
        String finalMessage = StringBuilderPool.release(sb);
        Logger.log("DesignatedGiftRepository", finalMessage);
        this.longTermGameOption = count;
    }

    @Override
    public final void setGiftModes(List<GiftMode> modes) {
        this.giftModes = modes;
    }

    @Override
    public final void setPermissions(Map<Long, MultiMatchPrepareResponse.MatchGameplayPermission> map) {
        this.gameplayPermissions = map;
    }

    @Override
    public final void setPlayerCount(int count) {
        this.giftIndex = count;
    }

    /**
     * Setting null metadata reports gift id 0.
     */
    @Override
    public final void setGiftModeMeta(GiftModeMeta meta) {
        this.giftModeMeta = meta;
        GiftModeMeta currentMeta = this.giftModeMeta;
        long val = (currentMeta != null ? currentMeta.giftId : 0L);
        setGiftId(val);
    }

    /**
     * Only a null or empty cache triggers the request; otherwise onSuccess runs synchronously with
     * the cached list.
     */
    @Override
    public final void fetchGiftModes(Function1<? super List<GiftMode>, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError) {
        List<GiftMode> currentList = this.giftModes;
        if (currentList == null || currentList.isEmpty()) {
            MultiGuestUtilKt.getCurrentUserId();
            ServiceLocator.getInstance();
            MultiMatchApi service = (MultiMatchApi) ServiceLocator.getService(MultiMatchApi.class);
            // The response reaches the consumer built from this repository and onSuccess; errors
            // go to the dispatcher built from onError.
            service.getMatchPlaybookInfo().compose(new IoMainSchedulerTransformer<>())
                    .subscribe(new ActionConsumer3(this, onSuccess, 31), new CallbackDispatcher2(onError, 196));
        } else {
            currentList = this.giftModes;
            onSuccess.invoke(currentList == null ? ImmutableEmptyList.INSTANCE : currentList);
        }
    }

    /**
     * setValue changes the LiveData synchronously, so it must run on the main thread; a true
     * reportGift also stores count as the long-term option through setMaxPlayers.
     */
    @Override
    public final void updateStatus(int count, boolean reportGift) {
        this.gameOptionLiveData.setValue(count);
        if (reportGift) {
            setMaxPlayers(count);
        }
    }

    /**
     * Logs the request first, then decides where the gift goes. With clash mode off, or for an
     * internal change, the gift becomes the selected gift.
     */
    @Override
    public final void updateGiftMode(GiftMode mode, boolean isInternalChange, boolean isUpdateReportedGift) {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("updateSelectedGift, new gift ");
        sb.append(mode != null ? Long.valueOf(mode.giftId) : null);
        sb.append(", ");
        sb.append(mode != null ? mode.giftName : null);
        sb.append(", ");
        ImageModel giftIconImage = mode != null ? mode.giftIconImage : null;
        sb.append(giftIconImage != null ? giftIconImage.getUrls() : null);
        sb.append(", isUpdateReportedGift: ");
        sb.append(isUpdateReportedGift);
        sb.append(" isInternalChange:");
        sb.append(isInternalChange);
        String finalMessage = StringBuilderPool.release(sb);
        Logger.log("DesignatedGiftRepository", finalMessage);
        boolean clashEnabled = LiveInteractServices.getLiveMatchService().isClashEnabled();
        // In clash mode an external selection is only kept as pending.
        if (clashEnabled) {
            if (!isInternalChange) {
                this.pendingGift = mode;
                this.pendingGiftFlag = mode != null ? false : true;
                return;
            }
        }
        this.selectedGift = mode;
        // postValue delivers the gift to observers later, on the main thread, while selectedGift
        // and selectedGiftId change at once.
        this.selectedGiftLiveData.postValue(mode);
        this.selectedGiftId = (mode != null ? mode.giftId : 0L);
        // The gift is recorded as reported only when asked; null gives id 0.
        if (isUpdateReportedGift) {
            setGiftId(mode != null ? mode.giftId : 0L);
        }
        long newGiftId = mode != null ? mode.giftId : 0L;
        boolean icyClashEnabled = LiveCoHostIcyClashMatchSetting.INSTANCE.isEnable();
        // Under this setting a non-zero gift forces the game option to 1, and clearing the gift
        // resets an option of 1 to 0. Example: selecting gift 7 sets 1, then selecting null sets
        // 0; null while the option is 2 leaves it at 2.
        if (icyClashEnabled) {
            if (newGiftId != 0L) {
                DesignatedGiftRepository.this.updateStatus(1, isUpdateReportedGift);
                return;
            }
            // Reads back the value updateStatus last set, since setValue is synchronous.
            Integer numPeople = (Integer) this.gameOptionData.getValue();
            boolean isSingleOption = (numPeople != null && numPeople == 1);
            if (isSingleOption) {
                updateStatus(0, isUpdateReportedGift);
                return;
            }
        }
    }
}
