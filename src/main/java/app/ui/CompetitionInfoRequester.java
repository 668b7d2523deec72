/*
 * Sends a competition-info request for the widget's room and the given match type, and delivers
 * the outcome to the success or error function.
 */
package app.ui;

import app.lambda.CompetitionRequestCallback;

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfoParams;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import kotlin.jvm.functions.Function1;

public final class CompetitionInfoRequester {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The request carries the match type, the multi-host service's channel id and the room id,
     * with needMvp set to false.
     */
    public static void requestBattleInfo(LiveWidget liveWidget, MatchType matchType, String scene, Function1 onSuccess, Function1 onError) {
        DataChannel dataChannel = liveWidget.dataChannel;
        Room room = null;
        // Without a data channel, or without a room in it, the request goes out with room id 0.
        if (dataChannel != null) {
            room = (Room) dataChannel.get(RoomChannel.class);
        }
        CompetitionCommon competitionCommon = new CompetitionCommon();
        competitionCommon.type = Integer.valueOf(matchType.getType());
        competitionCommon.channelId = LinkMicServices.getMultiHostService().getChannelId();
        MonitorEventBuilder eventBuilder = new AudienceTakeStageMonitor();
        eventBuilder.addParam(scene, "scene", true);
        eventBuilder.setEventName("battle_info_request");
        AudienceTakeStageMonitor monitor = new AudienceTakeStageMonitor();
        ApiServiceManager.getInstance();
        // The call result is scheduled through IoMainSchedulerTransformer and bound to the
        // widget's lifecycle. Success and error each go through a CompetitionRequestCallback
        // holding the same monitor and scene, told apart by their last argument.
        CompetitionApi competitionApi = (CompetitionApi) ApiServiceManager.getService(CompetitionApi.class);
        CompetitionInfoParams params = new CompetitionInfoParams();
        params.bizCommon = competitionCommon;
        params.roomId = room != null ? room.getId() : 0L;
        params.needMvp = false;
        ((SubscribeProxy) competitionApi.competitionInfo(params).compose(new IoMainSchedulerTransformer<>()).bindLifecycle(WidgetLifecycleBinder.bindWidget(liveWidget))).subscribe(new CompetitionRequestCallback(monitor, onSuccess, scene, 2), new CompetitionRequestCallback(monitor, onError, scene, 3));
    }
}
