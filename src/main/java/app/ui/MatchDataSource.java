/*
 * Contract for a holder of match settings: gift modes with current, default and selected choices,
 * player and pair counts, permissions keyed by a long id, prompt text, round duration and status
 * flags. The selected gift and the gift count are exposed as LiveData for observers.
 * fetchGiftModes reports its result through success and error callbacks instead of returning it.
 * MatchGiftHelper reads from this source when the settings repository switch is off.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMeta;
import com.bytedance.android.livesdkapi.depend.model.live.match.MatchSettingsInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MatchDataSource {
    void clearPermissions();

    void clearStatus();

    void fetchGiftModes(Function1<? super List<GiftMode>, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    GiftMode findGiftMode(long giftId);

    GiftMode getCurrentGiftMode();

    GiftMode getDefaultGiftMode();

    /**
     * This is raw MutableLiveData, but MatchGiftHelper casts its value to Integer, so
     * implementations must post Integer values here.
     */
    MutableLiveData getGiftCountLiveData();

    long getGiftId();

    GiftModeMeta getGiftModeMeta();

    List<GiftMode> getGiftModes();

    GiftMode getGiftModeForPlay();

    int getMaxPlayers();

    MatchSettingsInfo getMatchSettings();

    long getMatchId();

    int getPairCount();

    int getPlayerCount();

    Map<Long, MultiMatchPrepareResponse.MatchGameplayPermission> getPermissions();

    Text getPromptText();

    /**
     * MatchGiftHelper reads this with getValue without observing it, and it also handles a null
     * LiveData.
     */
    LiveData<GiftMode> getSelectedGiftLiveData();

    long getRoundDuration();

    boolean isEnabled();

    boolean isMatchReady();

    boolean isPrepared();

    void resetMatchData();

    void setGiftId(long giftId);

    void setGiftModeMeta(GiftModeMeta giftModeMeta);

    void setGiftModes(List<GiftMode> giftModes);

    void setMatchSettings(MatchSettingsInfo matchSettingsInfo);

    void setMaxPlayers(int maxPlayers);

    void setPermissions(Map<Long, MultiMatchPrepareResponse.MatchGameplayPermission> permissions);

    void setPlayerCount(int playerCount);

    void setPromptText(Text text);

    void updateGiftMode(GiftMode giftMode, boolean select, boolean notify);

    void updateStatus(int status, boolean enabled);
}
