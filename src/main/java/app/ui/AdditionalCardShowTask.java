/*
 * Sends show events for the additional game info card. run wraps report in a trace span and
 * swallows any throwable that ExceptionFilter says to ignore. report builds a list of button names
 * that starts with age, adds available_on when the share data's game_info has a non-empty platform
 * list, and adds official_account when the card model's account has a non-empty nick name. It then
 * logs one card show event per name, each carrying the host's common tracking params. A separate
 * related_to event follows when the model's host platform info has both a detail page URL and a
 * game name.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.additional.GameInfoAdditionalCard;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.additional.GameInfoAdditionalCardModel;
import com.bytedance.android.livesdk.game.model.GameHostPlatformInfo;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;
import com.bytedance.android.livesdk.game.model.GameStationGameOfficialAccount;
import com.bytedance.android.livesdk.game.model.GameStationSupportPlatformInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class AdditionalCardShowTask implements Runnable {
    public final GameInfoAdditionalCard card;

    public AdditionalCardShowTask(GameInfoAdditionalCard gameInfoAdditionalCard) {
        this.card = gameInfoAdditionalCard;
    }

    public final void report() {
        GameStationGameOfficialAccount gameStationGameOfficialAccount;
        GameInfoAdditionalCard gameInfoAdditionalCard = this.card;
        GameDetailMixPageHostView host = gameInfoAdditionalCard.host;
        GameInfoAdditionalCardModel gameInfoAdditionalCardModel = (GameInfoAdditionalCardModel) gameInfoAdditionalCard.model;
        if (gameInfoAdditionalCardModel != null) {
            gameStationGameOfficialAccount = gameInfoAdditionalCardModel.officialAccount;
        } else {
            gameStationGameOfficialAccount = null;
        }
        // age is always reported; the other names are appended after it in a fixed order, so this
        // list yields one to three events.
        List<String> mutableListOf = ListUtils16.mutableListOf("age");
        MixTrackingHandle shareHandle = MixDataHelper.getShareHandle(host);
        GameStationGameInfo gameStationGameInfo;
        // Platform support is read from the share data map under game_info, not from the card
        // model; a missing host, a stored entry that is not a map, or a value that is not a
        // GameStationGameInfo all give null, and so no available_on.
        if (shareHandle == null) {
            gameStationGameInfo = null;
        } else {
            GameDetailMixPageHostView shareHost = shareHandle.host;
            String shareKey = shareHandle.key;
            Object value = null;
            if (shareHost != null) {
                Object stored = shareHost.getDataStore().get(shareKey);
                if (stored instanceof ConcurrentHashMap) {
                    value = ((ConcurrentHashMap) stored).get("game_info");
                }
            }
            gameStationGameInfo = value instanceof GameStationGameInfo ? (GameStationGameInfo) value : null;
        }
        boolean hasPlatforms = false;
        if (gameStationGameInfo != null) {
            List<GameStationSupportPlatformInfo> list = gameStationGameInfo.supportPlatformList;
            if (list != null && !list.isEmpty()) {
                hasPlatforms = true;
            }
        }
        boolean hasOfficialAccount = false;
        if (gameStationGameOfficialAccount != null) {
            String str = gameStationGameOfficialAccount.nickName;
            if (str != null && str.length() > 0) {
                hasOfficialAccount = true;
            }
        }
        if (hasPlatforms) {
            mutableListOf.add("available_on");
        }
        if (hasOfficialAccount) {
            mutableListOf.add("official_account");
        }
        // Example: platforms present but an empty nick name gives two events, with btn_name age
        // and then btn_name available_on.
        for (String str2 : mutableListOf) {
            EventLogBuilder eventLogBuilder = LiveEventLogger.create("livesdk_gamepad_game_info_card_show");
            // Base params are rebuilt for each event; a null host yields an empty map, so the
            // event still sends with only btn_name.
            eventLogBuilder.putAll(ViewJsonUtils.toParams(MixDataHelper.getBaseData(host != null ? MixDataHelper.getCommonTrackingData(host) : null)));
            eventLogBuilder.putValue(str2, "btn_name");
            eventLogBuilder.send();
        }
        GameInfoAdditionalCardModel gameInfoAdditionalCardModel2 = this.card.model;
        if (gameInfoAdditionalCardModel2 != null) {
            GameStationGameInfo gameStationGameInfo2 = gameInfoAdditionalCardModel2.gameInfo;
            if (gameStationGameInfo2 != null) {
                GameHostPlatformInfo gameHostPlatformInfo = gameStationGameInfo2.hostPlatformInfo;
                if (gameHostPlatformInfo != null) {
                    String str3 = gameHostPlatformInfo.detailPageUrl;
                    // Both a non-empty detail page URL and a non-empty game name are needed before
                    // related_to is sent.
                    if (str3 != null && str3.length() != 0 && gameHostPlatformInfo.gameName.length() > 0) {
                        GameDetailMixPageHostView host2 = this.card.host;
                        EventLogBuilder eventLogBuilder2 = LiveEventLogger.create("livesdk_gamepad_game_info_card_show");
                        eventLogBuilder2.putAll(ViewJsonUtils.toParams(MixDataHelper.getBaseData(host2 != null ? MixDataHelper.getCommonTrackingData(host2) : null)));
                        eventLogBuilder2.putValue("related_to", "btn_name");
                        eventLogBuilder2.send();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameInfoAdditionalCard@691f.reportCardShowOnce$1$onPreDraw$1");
        try {
            report();
        } catch (Throwable th) {
            // Throwables the filter does not ignore propagate out of run; ignored ones fall
            // through to the trace end below.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameInfoAdditionalCard@691f.reportCardShowOnce$1$onPreDraw$1");
    }
}
