/*
 * Builds a preloading Spark view for an encourage-go-live card from a context, a schema and a
 * hybrid context. An existing SparkContext is reused as it is. Otherwise a new one is built from
 * the schema, with init data holding the card's extra and log params taken from the enter-room
 * config, the request id and a watch-history setting. Any exception, checked ones included, passes
 * to the caller unchanged.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveInnerWatchHistoryExtraCountSetting;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONObject;

import webcast.api.room.EncourageGoLiveCard;

public final class LiveCardSparkInvoker extends LambdaBase implements ThreeArgCallback {
    /**
     * The config and request id may be null; card must not be, because its extra is read whenever
     * a new context is built.
     */
    public final EnterRoomConfig enterRoomConfig;
    public final String requestId;
    public final EncourageGoLiveCard card;

    public LiveCardSparkInvoker(EnterRoomConfig enterRoomConfig, String requestId, EncourageGoLiveCard card) {
        super(3);
        this.enterRoomConfig = enterRoomConfig;
        this.requestId = requestId;
        this.card = card;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            // The arguments are cast without checks; a wrong type throws ClassCastException, which
            // then propagates to the caller.
            Context context = (Context) obj;
            String schema = (String) obj2;
            HybridContext hybridContext = (HybridContext) obj3;
            // An existing Spark context is reused with preloading switched on
            if (hybridContext instanceof SparkContext) {
                SparkContext sparkContext = (SparkContext) hybridContext;
                sparkContext.usePreload = true;
                // The schema argument is ignored on this path; the existing context keeps its own
                // data.
                return new SparkViewBuilder(context, sparkContext).build(false);
            }
            SparkContext sparkContext = new SparkContext();
            sparkContext.LJJLIIIJL(schema);
            sparkContext.usePreload = true;
            JSONObject initData = new JSONObject();
            initData.put("extra", card.extra);
            // A missing config or missing rooms data leaves the enter fields and the room id null,
            // and the matching log params are then left out.
            EnterRoomConfig.RoomsData roomsData = enterRoomConfig != null ? enterRoomConfig.mRoomsData : null;
            String enterFromMerge = null;
            String enterMethod = null;
            Long roomId = null;
            if (roomsData != null) {
                enterFromMerge = roomsData.enterFromMerge;
                enterMethod = roomsData.enterMethod;
                roomId = roomsData.roomId;
            }
            JSONObject logParams = new JSONObject();
            logParams.put("request_id", requestId == null ? "" : requestId);
            LiveInnerWatchHistoryExtraCountSetting setting = LiveInnerWatchHistoryExtraCountSetting.INSTANCE;
            // The same formatted setting value is added both to log_params and, further down, as
            // the extra context parameter.
            logParams.put("extra", ExtraValueFormatter.format(setting.getValue()));
            if (enterFromMerge != null) {
                logParams.put("enter_from", enterFromMerge);
                logParams.put("inner_enter_from_merge", enterFromMerge);
            }
            if (enterMethod != null) {
                logParams.put("inner_enter_method", enterMethod);
            }
            if (roomId != null) {
                logParams.put("inner_room_id", String.valueOf(roomId.longValue()));
            }
            // Both JSON objects pass through JsonObjectConverter before being stored, with
            // log_params nested inside the init data.
            initData.put("log_params", JsonObjectConverter.convert(logParams));
            sparkContext.initData = JsonObjectConverter.convert(initData);
            // Unlike log_params, these context parameters are always set, with empty strings for a
            // missing enter_from or request id.
            sparkContext.LJJJLL("enter_from", enterFromMerge != null ? enterFromMerge : "");
            sparkContext.LJJJLL("request_id", requestId == null ? "" : requestId);
            sparkContext.LJJJLL("extra", ExtraValueFormatter.format(setting.getValue()));
            sparkContext.LJJJLL("roma_enable_with_param", "1");
            return new SparkViewBuilder(context, sparkContext).build(false);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
