/*
 * Receives HAR model results, reports a positive driving result, and keeps the prediction loop
 * running. Each result is logged and the helper re-registers with LiveSettings5. A true result of
 * type 1 uploads a report tagged with the current room id. Then, unless harPaused is set,
 * HarPredictTask is queued again after periodTime, so the task and this callback alternate until
 * setInputEnabled pauses them.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.harmodel.LiveReportTnsApi;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastHarModelForDrivingSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.retrofit2.mime.MultipartTypedOutput;

import java.util.HashMap;
import java.util.Map;

public final class LiveHarModelForDrivingHelper implements HarResultCallback {
    /**
     * Written by BroadcastRoomController2 (false in detachFragment, true in setInputEnabled) and
     * read by HarPredictTask and onHarResult; volatile makes each write visible to other threads.
     */
    public static volatile boolean harPaused;
    public static final LiveHarModelForDrivingHelper helper = new LiveHarModelForDrivingHelper();

    @Override
    public final void onHarResult(int pHarType, boolean pResult, Map pExtraInfo) {
        Logger26.logInfo("LiveHarModelForDrivingHelper", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(pResult).append(", ").append(pHarType).append(", ").append(pExtraInfo)));
        LiveRoomState2.reset();
        LiveSettings5 liveSettings5 = LiveSettings5.INSTANCE;
        // The helper re-registers as a listener on every result received.
        LiveSettings5.addListener(this);
        // Only a true result of type 1 is reported; a false result or any other type goes straight
        // to rescheduling.
        if (pResult && pHarType == 1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
            // Room id falls back to 0 when the global data channel holds no Room.
            hashMap.put("room_id", Long.valueOf(room != null ? room.getId() : 0L));
            hashMap.put("timestamp", System.currentTimeMillis());
            hashMap.put("model_name", "live_driving_recog_har");
            // Score, threshold and data type are fixed constants in every report.
            hashMap.put("model_score", 1);
            hashMap.put("model_threshold", 0);
            hashMap.put("data_type", 1);
            ServiceLocator12.getInstance();
            // The multipart body is sent empty; all report data travels in the map.
            MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
            ApiCall2<ExtraBaseResponse<Object>> uploadSexualSignal = ((LiveReportTnsApi) ServiceLocator12.getService(LiveReportTnsApi.class)).uploadSexualSignal(hashMap, multipartTypedOutput);
            // If the service returns no call, the upload is skipped and rescheduling still
            // happens.
            if (uploadSexualSignal != null) {
                uploadSexualSignal.execute();
            }
        }
        if (!harPaused) {
            // Later runs use periodTime, whereas the first run from detachFragment uses delayTime.
            long periodTime = LiveBroadcastHarModelForDrivingSetting.INSTANCE.getValue().periodTime;
            HandlerUtils.executeAtPreDrawAndIdle(HarPredictTask.INSTANCE, null, periodTime);
        }
    }
}
