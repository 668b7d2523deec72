/*
 * A static facade for match gift settings that picks one of two backends on every call. When
 * LiveMatchSettingRepositorySetting is enabled, it reads the gift mode store or the per-role match
 * state from the live match service. Otherwise it reads the MatchDataSource from the live match
 * helper. Nothing is cached here, so flipping the switch takes effect on the next call. A null
 * data source or match state leads to null, 0, false or an empty list, and the two setters act
 * only when the switch is on.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSettingRepositorySetting;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMeta;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MatchGiftHelper {
    /**
     * Hands the fetch to whichever backend is active; with the switch off and no data source,
     * neither callback is invoked.
     */
    public static final void fetchGiftModes(Function1<? super List<GiftMode>, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            LiveInteractServices.getLiveMatchHelper().getGiftModeStore().fetchGiftModes(onSuccess, onError);
        } else {
            MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
            if (dataSource != null) {
                dataSource.fetchGiftModes(onSuccess, onError);
            }
        }
    }

    /**
     * On both paths, a null source or a null list is replaced by EmptyList2.INSTANCE rather than
     * returned as null.
     */
    public static final List<GiftMode> getGiftModes() {
        List<GiftMode> list = null;
        if (!LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
            if (dataSource != null) {
                list = dataSource.getGiftModes();
            }
            if (list != null) {
                return list;
            }
            return EmptyList2.INSTANCE;
        }
        List<GiftMode> giftModes = LiveInteractServices.getLiveMatchHelper().getGiftModeStore().getGiftModes();
        if (giftModes == null) {
            giftModes = EmptyList2.INSTANCE;
        }
        return giftModes;
    }

    /**
     * There are three paths. With the switch on, it returns the current gift name from
     * getMatchState(false). With the switch off and useNameKey set, it returns the meta's name key
     * resolved through TextPatternCache. Otherwise it returns the name of the gift mode found by
     * the meta's gift id.
     */
    public static final String resolveGiftName(boolean useNameKey) {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            MatchGiftState matchGiftState = LiveInteractServices.getLiveMatchService().getMatchState(false);
            if (matchGiftState != null) {
                GiftMode currentGiftMode = matchGiftState.getCurrentGiftMode();
                if (currentGiftMode != null) {
                    return currentGiftMode.giftName;
                }
            }
            return null;
        } else if (useNameKey) {
            MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
            if (dataSource != null) {
                GiftModeMeta giftModeMeta = dataSource.getGiftModeMeta();
                if (giftModeMeta != null) {
                    String nameKey = giftModeMeta.giftNameKey;
                    // A null or zero-length key skips the lookup and falls through to the
                    // empty-string return.
                    if (!(nameKey == null || nameKey.length() == 0)) {
                        TextPatternCache instance = TextPatternCache.getInstance();
                        return instance.resolve(nameKey);
                    }
                }
            }
            // This branch returns an empty string when nothing is found, while the other two
            // branches return null.
            return "";
        } else {
            MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
            if (dataSource != null) {
                // The data source is fetched a second time to read the meta; with no meta,
                // findGiftMode is called with 0L, and whatever it returns for that id decides the
                // result.
                MatchDataSource metaSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
                GiftModeMeta giftModeMeta = metaSource != null ? metaSource.getGiftModeMeta() : null;
                GiftMode giftMode = dataSource.findGiftMode(giftModeMeta != null ? giftModeMeta.giftId : 0L);
                if (giftMode != null) {
                    return giftMode.giftName;
                }
            }
            return null;
        }
    }

    /**
     * Both paths use the state for the given isInviter flag: with the switch on they read the
     * current gift mode, with it off the default gift mode. A null state or mode gives null.
     */
    public static final String getGiftName(boolean isInviter) {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            MatchGiftState matchGiftState = LiveInteractServices.getLiveMatchService().getMatchState(isInviter);
            if (matchGiftState != null) {
                GiftMode currentGiftMode = matchGiftState.getCurrentGiftMode();
                if (currentGiftMode != null) {
                    return currentGiftMode.giftName;
                }
            }
            return null;
        }
        MatchGiftState matchGiftState = LiveInteractServices.getLiveMatchService().getMatchState(isInviter);
        if (matchGiftState != null) {
            GiftMode defaultGiftMode = matchGiftState.getDefaultGiftMode();
            if (defaultGiftMode != null) {
                return defaultGiftMode.giftName;
            }
        }
        return null;
    }

    /**
     * With the switch on, it returns 0L when the state or its current gift mode is null.
     */
    public static final long getGiftId(boolean isInviter) {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            MatchGiftState matchGiftState = LiveInteractServices.getLiveMatchService().getMatchState(isInviter);
            if (matchGiftState != null) {
                GiftMode currentGiftMode = matchGiftState.getCurrentGiftMode();
                if (currentGiftMode != null) {
                    return currentGiftMode.giftId;
                }
            }
            return 0L;
        }
        MatchGiftState giftState = LiveInteractServices.getLiveMatchService().getMatchState(isInviter);
        if (giftState != null) {
            return giftState.getRoomId();
        }
        return 0L;
    }

    /**
     * With the switch off, it converts the data source's GiftModeMeta through
     * MatchUtils.toGiftMode, passing null when there is no source.
     */
    public static final GiftMode getCurrentGiftMode() {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            MatchGiftState matchGiftState = LiveInteractServices.getLiveMatchService().getMatchState(false);
            return matchGiftState != null ? matchGiftState.getCurrentGiftMode() : null;
        }
        MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
        return MatchUtils.toGiftMode(dataSource != null ? dataSource.getGiftModeMeta() : null);
    }

    /**
     * Reads the store's title with the switch on, or the data source's prompt text with it off;
     * with no source it returns null.
     */
    public static final Text getGiftText() {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            return LiveInteractServices.getLiveMatchHelper().getGiftModeStore().getTitle();
        }
        MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
        if (dataSource != null) {
            return dataSource.getPromptText();
        }
        return null;
    }

    /**
     * Reads the current LiveData value once without observing it, so the result is null before any
     * selection has been set.
     */
    public static final GiftMode getSelectedGiftMode() {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            return (GiftMode) LiveInteractServices.getLiveMatchHelper().getGiftModeStore().getSelectedGiftMode().getValue();
        }
        MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
        if (dataSource != null) {
            LiveData<GiftMode> liveData = dataSource.getSelectedGiftLiveData();
            if (liveData != null) {
                return liveData.getValue();
            }
        }
        return null;
    }

    /**
     * With the switch off and no data source, the duration is 0L; the store path has no fallback.
     */
    public static final long getRoundDuration() {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            return LiveInteractServices.getLiveMatchHelper().getGiftModeStore().getRoundDuration();
        }
        MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
        if (dataSource != null) {
            return dataSource.getRoundDuration();
        }
        return 0L;
    }

    /**
     * Both paths unbox an Integer LiveData value and fall through to 0 when the value is unset or
     * a source is missing.
     */
    public static final int getGiftCount() {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            Integer value = (Integer) LiveInteractServices.getLiveMatchHelper().getGiftModeStore().getGiftCount().getValue();
            if (value != null) {
                return value.intValue();
            }
        } else {
            MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
            if (dataSource != null) {
                LiveData giftCountLiveData = dataSource.getGiftCountLiveData();
                if (giftCountLiveData != null) {
                    Integer num = (Integer) giftCountLiveData.getValue();
                    if (num != null) {
                        return num.intValue();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Reads gameplayOption from the contract itself (switch on) or from its BattleSetting (switch
     * off). Only the value 2 counts as team mode: option 1 gives false, option 2 gives true, and a
     * null contract, setting or option gives false.
     */
    public static final boolean isTeamMode(BattleRoomContract battleRoomContract) {
        Integer num = null;
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            if (battleRoomContract != null) {
                num = battleRoomContract.getGameplayOption();
            }
        } else {
            BattleSetting battleSetting = battleRoomContract != null ? battleRoomContract.getBattleSetting() : null;
            if (battleSetting != null) {
                num = battleSetting.gameplayOption;
            }
        }
        return num != null && num.intValue() == 2;
    }

    /**
     * Uses isGiftEnabled on the getMatchState(false) state with the switch on, or isEnabled on the
     * data source with it off; a missing one is passed to NullableBoolean.isTrue as null.
     */
    public static final boolean isMatchEnabled() {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            MatchGiftState matchGiftState = LiveInteractServices.getLiveMatchService().getMatchState(false);
            return NullableBoolean.isTrue(matchGiftState != null ? Boolean.valueOf(matchGiftState.isGiftEnabled()) : null);
        }
        MatchDataSource dataSource = LiveInteractServices.getLiveMatchHelper().getDataSource();
        return NullableBoolean.isTrue(dataSource != null ? Boolean.valueOf(dataSource.isEnabled()) : null);
    }

    /**
     * With the switch on, this is the same isGiftEnabled check as isMatchEnabled, but for the
     * given isInviter flag; with the switch off it asks isMatchActive instead.
     */
    public static final boolean isMatchReady(boolean isInviter) {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            MatchGiftState matchGiftState = LiveInteractServices.getLiveMatchService().getMatchState(isInviter);
            return NullableBoolean.isTrue(matchGiftState != null ? Boolean.valueOf(matchGiftState.isGiftEnabled()) : null);
        }
        MatchGiftState giftState = LiveInteractServices.getLiveMatchService().getMatchState(isInviter);
        return NullableBoolean.isTrue(giftState != null ? Boolean.valueOf(giftState.isMatchActive()) : null);
    }

    /**
     * With the switch on, it is true only when the store's selected gift has a non-null, nonzero
     * giftId, so a selected id of 0 gives false, and isInviter is not consulted. With the switch
     * off, it is true when the state's getRoomId() is nonzero and also when there is no state at
     * all.
     */
    public static final boolean hasGift(boolean isInviter) {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            GiftMode value = (GiftMode) LiveInteractServices.getLiveMatchHelper().getGiftModeStore().getSelectedGiftMode().getValue();
            if (value != null) {
                Long giftId = value.giftId;
                if (giftId != null && giftId.longValue() != 0L) {
                    return true;
                }
            }
        } else {
            MatchGiftState matchGiftState = LiveInteractServices.getLiveMatchService().getMatchState(isInviter);
            if (matchGiftState == null || matchGiftState.getRoomId() != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Acts only with the switch on, passing the same value to both setAnchorId and setCountdown;
     * with the switch off the call does nothing.
     */
    public static final void setGiftIdIfEnabled(long giftId) {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            GiftModeStore giftModeStore = LiveInteractServices.getLiveMatchHelper().getGiftModeStore();
            giftModeStore.setAnchorId(giftId);
            giftModeStore.setCountdown(giftId);
        }
    }

    /**
     * Selects the mode in the store and then sets the countdown from its giftId, or 0L for a null
     * mode; it does nothing with the switch off.
     */
    public static final void setSelectedGift(GiftMode giftMode) {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            GiftModeStore giftModeStore = LiveInteractServices.getLiveMatchHelper().getGiftModeStore();
            giftModeStore.selectGiftMode(giftMode);
            giftModeStore.setCountdown(giftMode != null ? giftMode.giftId : 0L);
        }
    }
}
