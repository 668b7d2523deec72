/*
 * Runs once, when posted, to report a livesdk_abnormal_live_play event for the audience fragment's
 * room on API 30 and above, gated by a persisted boolean preference that it clears on first use.
 * It gathers room entry fields from the fragment's EnterRoomConfig, then asks ActivityManager for
 * the most recent recorded exit of this package and adds its reason code and description. The
 * whole body runs inside one named trace section opened and closed with the same label.
 */
package app.ui;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public final class AbnormalExitReporter implements Runnable {
    public final AbsAudienceInteractionFragment audienceFragment;

    public AbnormalExitReporter(AbsAudienceInteractionFragment fragment) {
        this.audienceFragment = fragment;
    }

    @Override
    public final void run() {
        AbsAudienceInteractionFragment fragment = this.audienceFragment;
        TraceSection.begin("AbsAudienceInteractionFragment@61ad.prepareChildWidgets$1L");

        Preference<Boolean> pref = AppSettingsHolder3.abnormalExitEnabled;
        if (pref.get().booleanValue()) {
            // The flag is cleared before the SDK check, so below API 30 it is consumed with no
            // event sent.
            pref.set(Boolean.FALSE);
            EnterRoomConfig config = fragment.enterRoomConfig;

            if (Build.VERSION.SDK_INT >= 30) {
                // EnterRoomFailReporter.reported is set to true as soon as a report is about to be
                // built.
                EnterRoomFailReporter.reported = true;
                // The LinkedHashMap keeps parameters in insertion order.
                HashMap map = new LinkedHashMap<>();

                // Room entry fields are added only when a config exists; String.valueOf turns a
                // null field into the text null.
                if (config != null) {
                    Pair[] pairs = {
                        new Pair("enter_from_merge", String.valueOf(config.mRoomsData.enterFromMerge)),
                        new Pair("enter_method", String.valueOf(config.mRoomsData.enterMethod)),
                        new Pair("action_type", String.valueOf(config.mRoomsData.actionType)),
                        new Pair("room_id", String.valueOf(config.mRoomsData.roomId)),
                        new Pair("anchor_id", String.valueOf(config.mRoomsData.userId))
                    };
                    map.putAll(MapUtils5.mutableMapOf(pairs));
                }

                Context context = ResourceUtils4.getHostContext();
                if (context != null) {
                    ApplicationExitInfo info;
                    try {
                        // Passing pid 0 and a limit of 1 asks for at most the latest recorded exit
                        // of any process in this package.
                        List reasons = ((ActivityManager) ViewUtils2.getSystemService(context, "activity"))
                            .getHistoricalProcessExitReasons(context.getPackageName(), 0, 1);
                        info = ListUtils10.first(reasons);
                    } catch (Throwable t) {
                        // the exit reason is optional; report without it
                        info = null;
                    }

                    if (info != null) {
                        map.put("detail_error_code", String.valueOf(info.getReason()));
                        Object subReason = FragmentReflector.getSubReason(info);

                        // The message reads like SubReason->X ',description' Y, with X the
                        // sub-reason and Y the system description.
                        StringBuilder sb = StringBuilderUtils.newStringBuilder()
                            .append("SubReason->")
                            .append(subReason)
                            .append(" ',description' ")
                            .append(info.getDescription());
                        map.put("error_msg", StringBuilderUtils.build(sb));
                    }
                }

                // error_code and error_action are the same fixed values on every report sent from
                // here.
                map.put("error_code", "403");
                map.put("error_action", "exit_room_container");

                EventBuilder2 builder = EventFactory.createEvent("livesdk_abnormal_live_play");
                builder.putAllParams(map);
                builder.send();
            }
        }

        TraceSection.end("AbsAudienceInteractionFragment@61ad.prepareChildWidgets$1L");
    }
}
