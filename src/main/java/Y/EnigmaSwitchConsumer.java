/*
 * Carries the captured values of two asynchronous result handlers in one Consumer2, and accept
 * runs the handler chosen by kind: 0 completes an enigma wear/remove switch, and 1 handles the
 * fans basic-info response after a super fan box. The fields are generic slots whose runtime type
 * depends on kind, so a kind paired with the wrong arguments fails with ClassCastException inside
 * accept. Each handler brackets its work with matching TraceLogger labels.
 */
package Y;

import X.ActivityFragmentRef;
import X.BadgeStatusChannel;
import X.Consumer2;
import X.EnigmaReporter;
import X.EventSender2;
import X.FansClubEventReporter;
import X.IntHolder;
import X.OpenFansClubPageInfo;
import X.ServiceLocator26;
import X.StringBuilderUtils;
import X.TraceLogger;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.dataChannel.EnigmaStatus;
import com.bytedance.android.livesdk.revenue.level.api.event.OpenFansClubPageEvent;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import alrelin.api.fans.GetFansBasicInfoResp;

import webcast.data.FansClubInfo;
import webcast.data.FansLevelInfo;

// Consumer that runs one of the callbacks below, chosen by kind.
public class EnigmaSwitchConsumer implements Consumer2 {
    /**
     * Values other than 0 and 1 make accept do nothing.
     */
    public final int kind;
    /**
     * Kind 0: a Function0 that runs first. Kind 1: the SuperFanViewModel that supplies the data
     * channel and fansClubHelper.
     */
    public Object owner;
    /**
     * Kind 0: an IntHolder whose element is reported. Kind 1: a Map of String to String added to
     * the page event or the deep link.
     */
    public Object params;
    /**
     * Kind 0: 2 means wear and any other value means remove. Kind 1: written as anchor_id in the
     * deep link.
     */
    public long enigmaId;
    /**
     * Kind 1 only: an ActivityFragmentRef whose activity handles the deep link.
     */
    public Object target;
    /**
     * Kind 0: a System.currentTimeMillis start used for the elapsed time. Kind 1: passed as the
     * third argument of updateFansClubInfo.
     */
    public long startTime;

    public EnigmaSwitchConsumer(Object owner, Object params, long enigmaId, Object target, long startTime, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.params = params;
        this.enigmaId = enigmaId;
        this.target = target;
        this.startTime = startTime;
    }

    /**
     * obj is ignored. Example: enigmaId 2 reports "wear" and puts true into EnigmaStatus, while
     * any other value reports "remove" and puts false. The owner callback runs before either.
     */
    public static final void onEnigmaSwitched(EnigmaSwitchConsumer enigmaSwitchConsumer, Object obj) {
        TraceLogger.begin("EnigmaService@185c.switchEnigma$disposableChain$8");
        ((Function0) enigmaSwitchConsumer.owner).invoke();
        String str = enigmaSwitchConsumer.enigmaId == 2L ? "wear" : "remove";
        // Elapsed milliseconds are narrowed to int, so a start 350 ms ago reports 350. The outcome
        // is always "success" with an empty message.
        EnigmaReporter.reportToggleStatus((int) (System.currentTimeMillis() - enigmaSwitchConsumer.startTime), str, "success", "", ((IntHolder) enigmaSwitchConsumer.params).element);
        boolean z = enigmaSwitchConsumer.enigmaId == 2L;
        // Publish the new status on the global data channel.
        DataChannelGlobal.INSTANCE.putBoolean(EnigmaStatus.class, z);
        TraceLogger.end("EnigmaService@185c.switchEnigma$disposableChain$8");
    }

    /**
     * Acts only when obj, its data and both infos are non-null and the level info marks a super
     * fan; otherwise only the trace runs. Any Throwable, including a checked JSONException from
     * JSONObject.put, leaves through rethrow unchanged.
     */
    public static final void onSuperFanBoxReceived(EnigmaSwitchConsumer enigmaSwitchConsumer, Object obj) {
        try {
            FansClubInfo fansClubInfo;
            TraceLogger.begin("SuperFanViewModel@dada.onReceiveSuperFanBox$disposable$1");
            BaseResponse baseResponse = (BaseResponse) obj;
            FansLevelInfo fansLevelInfo = null;
            if (baseResponse != null) {
                GetFansBasicInfoResp.Data data = (GetFansBasicInfoResp.Data) baseResponse.data;
                if (data != null) {
                    fansClubInfo = data.fansClubInfo;
                } else {
                    fansClubInfo = null;
                }
                if (baseResponse != null) {
                    GetFansBasicInfoResp.Data data2 = (GetFansBasicInfoResp.Data) baseResponse.data;
                    if (data2 != null) {
                        fansLevelInfo = data2.levelInfo;
                    }
                }
                if (fansClubInfo != null && fansLevelInfo != null && fansLevelInfo.isSuperFan) {
                    // The fans club service is initialized on demand before fansClubHelper is
                    // consulted.
                    if (!ServiceLocator26.get(IFansClubService.class).isInitialized()) {
                        ServiceLocator26.get(IFansClubService.class).init();
                    }
                    // With the fans club open, the page opens in-app through an
                    // OpenFansClubPageEvent that carries params. A null data channel means nothing
                    // opens.
                    if (((SuperFanViewModel) enigmaSwitchConsumer.owner).fansClubHelper.isFansClubOpen()) {
                        DataChannel dataChannel = ((SuperFanViewModel) enigmaSwitchConsumer.owner).getDataChannel();
                        if (dataChannel != null) {
                            dataChannel.post(OpenFansClubPageEvent.class, new OpenFansClubPageInfo("superfan_box_success", false, false, null, 0, null, "1", null, (Map) enigmaSwitchConsumer.params, 176));
                        }
                    } else {
                        // Example: enigmaId 42 and params {from=box} give a link ending in
                        // anchor_id=42&trigger_type=join&from=box. Entries are appended in the
                        // map's iteration order.
                        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("aweme://roma_redirect/?spark_page=fan_club_user_join_super_fan&roma_group_key=spark_page_fan_club_user_join_super_fan&roma_page_key=p&is_super_fan=1&source_page=").append("superfan_box_success").append("&anchor_id=").append(enigmaSwitchConsumer.enigmaId).append("&trigger_type=join"));
                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) enigmaSwitchConsumer.params).entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(build).append('&').append(key).append('=').append(value));
                        }
                        ServiceLocator26.get(IActionHandlerService.class).handle(((ActivityFragmentRef) enigmaSwitchConsumer.target).activityRef.get(), build);
                    }
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("action", "1");
                    // Sent in both branches once the super fan checks pass.
                    EventSender2.dispatchEvent("live_super_fan_subscribe_success", jSONObject, System.currentTimeMillis(), false);
                    // The join-success report is sent only when the club is not open, and that is
                    // checked again here.
                    if (!((SuperFanViewModel) enigmaSwitchConsumer.owner).fansClubHelper.isFansClubOpen()) {
                        DataChannel dataChannel2 = ((SuperFanViewModel) enigmaSwitchConsumer.owner).getDataChannel();
                        Integer valueOf = -1;
                        Long l = fansLevelInfo.level;
                        Integer num = 0;
                        DataChannelGlobal dataChannelGlobal = DataChannelGlobal.INSTANCE;
                        String str = (String) dataChannelGlobal.get(BadgeStatusChannel.class);
                        // A missing badge status is reported as an empty string.
                        if (str == null) {
                            str = "";
                        }
                        FansClubEventReporter.reportJoinSuccess("superfan_box_success", dataChannel2, 0L, valueOf, l, num, str, true, "superfan");
                    }
                    ((SuperFanViewModel) enigmaSwitchConsumer.owner).fansClubHelper.updateFansClubInfo(fansLevelInfo, fansClubInfo.anchorFansCount, enigmaSwitchConsumer.startTime, 0L, "");
                }
            }
            TraceLogger.end("SuperFanViewModel@dada.onReceiveSuperFanBox$disposable$1");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                onEnigmaSwitched(this, obj);
                return;
            case 1:
                onSuperFanBoxReceived(this, obj);
                return;
            default:
                return;
        }
    }

    // Lets checked exceptions such as JSONException pass through accept without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
