/*
 * Runnable that reports view-through attribution for a game card after its first page finishes. It
 * reads attribution_info from the card's JSON and parses it with Gson. When a view-through URL is
 * present, it gathers ids from the card's common data and game info into event parameters. It then
 * launches the report block in the card's view model scope.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GameStationAttributionInfo;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

import org.json.JSONObject;

public final class GameStationAttributionTask implements Runnable {
    public final SearchEntityCard host;

    public GameStationAttributionTask(SearchEntityCard searchEntityCard) {
        this.host = searchEntityCard;
    }

    public final void reportAttribution() {
        SearchEntityCard card = this.host;
        try {
            Object opt = card.dataJson.opt("attribution_info");
            // If attribution_info is missing or not an object, String.valueOf(null) gives "null",
            // which Gson parses to null, so nothing is reported.
            String json = String.valueOf(opt instanceof JSONObject ? (JSONObject) opt : null);
            GameStationAttributionInfo attributionInfo = (GameStationAttributionInfo) GsonHolder.get()
                    .fromJson(json, GameStationAttributionInfo.class);
            if (attributionInfo != null) {
                String viewThroughUrl = attributionInfo.viewThroughUrl;
                // A null or empty URL ends the method without reporting.
                if (viewThroughUrl != null && viewThroughUrl.length() != 0) {
                    String hostId = MixDataHelper.getDataString(card.getCommonData(), "host_id");
                    String taskId = MixDataHelper.getDataString(card.getCommonData(), "task_id");
                    String roomId = MixDataHelper.getDataString(card.getCommonData(), "room_id");
                    String srcId = MixDataHelper.getDataString(card.getCommonData(), "src_id");
                    String siteId = MixDataHelper.getDataString(card.getCommonData(), "site_id");
                    String enterFromId = MixDataHelper.getDataString(card.getCommonData(), "enter_from_id");
                    String trackedUrl = attributionInfo.viewThroughUrl != null ? attributionInfo.viewThroughUrl : "";
                    GameStationGameInfo gameInfo = card.gameInfo;
                    // Missing game info or missing fields become empty strings, so these three
                    // params never receive null.
                    String idStr = gameInfo != null && gameInfo.idStr != null ? gameInfo.idStr : "";
                    String androidPackage = gameInfo != null && gameInfo.androidPackage != null ? gameInfo.androidPackage : "";
                    String name = gameInfo != null && gameInfo.name != null ? gameInfo.name : "";
                    // The arguments are positional; the empty string and the trailing 2 are passed
                    // as they stand.
                    ROI2EventParams params = new ROI2EventParams(
                            trackedUrl,
                            null,
                            roomId,
                            taskId,
                            hostId,
                            idStr,
                            "",
                            androidPackage,
                            name,
                            srcId,
                            siteId,
                            enterFromId,
                            2);
                    // The report runs asynchronously in the view model's scope, and this method
                    // returns right after launching it.
                    Result.constructor_impl(CoroutineLauncher.launch(card.getViewModel().getScope(),
                            new ROI2ReportBlock(card, params, null)));
                    return;
                }
            }
        } catch (Throwable th) {
            // Any Throwable, including JSON or Gson parse errors, is turned into a failure result
            // and not logged.
            Result.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final void run() {
        ActivityBehavior.begin("SearchEntityCardMixPageHost@5618.onFirstPageFinish$1");
        try {
            // reportAttribution catches its own throwables, so the filter here only wraps the call
            // between the tracing markers.
            reportAttribution();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th))
                throw th;
        }
        ActivityBehavior.end("SearchEntityCardMixPageHost@5618.onFirstPageFinish$1");
    }
}
