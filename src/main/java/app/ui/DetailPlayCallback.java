/*
 * Handles a detail-page play event whose parameter is a map. It acts only when the map is
 * non-null, monitoring is on and the panel key is empty. In that case it resets the component's
 * per-play counters for the event's aid and advances FeedPreloader's shared click-to-first-frame
 * state. It then stores a fresh timing entry for the aid. When the crosstalk setting is 1 and the
 * event carries a player manager, it keeps that player and releases every other shared player. It
 * always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.general.SearchDetailPlayComponent;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailPlayCallback extends LambdaBase implements Function1 {
    public final SearchDetailPlayComponent component;

    public DetailPlayCallback(SearchDetailPlayComponent searchDetailPlayComponent) {
        super(1);
        this.component = searchDetailPlayComponent;
    }

    @Override
    public final Object invoke(Object param) {
        Map<String, Object> map = (Map) param;
        if (map != null) {
            SearchDetailPlayComponent component = this.component;
            if (MonitorSwitch.isEnabled()) {
                String key = PanelContextHelper.getKey(component.getPanelContext());
                String aid = "";
                // Any non-empty panel key leaves the component and the shared tracking state
                // untouched.
                if (TextCompat.equals(key, "")) {
                    // The aid stays the empty string when the key is missing or toString gives
                    // null, so timing can end up stored under "".
                    Object aidValue = map.get("aid");
                    if (aidValue != null) {
                        String aidText = aidValue.toString();
                        if (aidText != null) {
                            aid = aidText;
                        }
                    }
                    Object playerManager = map.get("player_manager");
                    // A value that is not a PlayerManager counts as absent, which skips the
                    // shared-player release below.
                    if (!(playerManager instanceof PlayerManager)) {
                        playerManager = null;
                    }
                    component.playStartTime = System.currentTimeMillis();
                    component.currentAid = aid;
                    component.firstFrameShown = false;
                    component.firstFrameTime = 0L;
                    component.playDuration = 0L;
                    component.playCount = 0;

                    // Advance the click-to-first-frame tracking state
                    int state = FeedPreloader.playState;
                    // States 1 and 2 go to 3 and stamp the begin-play time. A second play while in
                    // state 3 moves it to 5, which reportFirstFrame rejects, so that measurement
                    // ends without a report. States 0, 4 and 5 are left as they are.
                    if (state != 1 && state != 2) {
                        if (state == 3) {
                            FeedPreloader.playState = 5;
                        }
                    } else {
                        FeedPreloader.playState = 3;
                        FeedPreloader.beginPlayTimeMillis = System.currentTimeMillis();
                    }
                    // put replaces any earlier timing entry for the same aid, so a replay starts
                    // from a new record.
                    component.timingInfoByAid.put(aid, new PlayTimingInfo());

                    // Release shared players that are not used by this detail page
                    if (playerManager != null) {
                        Map<PlayerManager, String> players = SharedPlayers.players;
                        if (!players.isEmpty()) {
                            // A negative value means the setting has not been read yet. It is
                            // fetched once with default 0 and then cached in the static field.
                            if (CrosstalkOptSetting.value < 0) {
                                CrosstalkOptSetting.value = SettingsProvider.getPrimaryProvider().getInt(31744, 0, "search_player_crosstalk_opt_v2", true);
                            }
                            if (CrosstalkOptSetting.value == 1) {
                                // The current page's player is removed first so that it escapes
                                // the release loop. Every player still left in the map is then
                                // released.
                                if (players.containsKey(playerManager)) {
                                    players.remove(playerManager);
                                    if (SearchDebug.enabled) {
                                        StringBuilderUtils.release(StringBuilderUtils.newStringBuilder()
                                                .append("search detail video play, use shared playerManger. sharedPlayers size:")
                                                .append(players.size()));
                                    }
                                } else if (SearchDebug.enabled) {
                                    StringBuilderUtils.release(StringBuilderUtils.newStringBuilder()
                                            .append("search detail video play, use different playerManger. players:")
                                            .append(players));
                                }
                                if (!players.isEmpty()) {
                                    for (Map.Entry<PlayerManager, String> entry : players.entrySet()) {
                                        entry.getKey().release();
                                    }
                                    // Clearing happens after the loop rather than inside it, so
                                    // the entry set is never changed while it is being iterated.
                                    // SharedPlayers.players is the same map as players.
                                    SharedPlayers.players.clear();
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
