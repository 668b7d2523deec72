/*
 * Singleton reporter for camera DM analytics. Button-show events go through the caller's
 * EventSender, share-panel clicks go straight to EventLogger, and general camera DM events are
 * handed to a coroutine on the IO dispatcher. Optional values such as scenario and send rank are
 * left out of the event map when null, not logged as empty strings.
 */
package app.ui;

import java.util.Map;

public final class CameraDmShareReporter implements CameraDmShareReporterApi {
    public static final CameraDmShareReporter INSTANCE = new CameraDmShareReporter();
    public static final String[] paramKeys = new String[]{"is_draft", "is_text_trans_pic", "is_ai_text_mode", "ai_generated_image_style", "content_type", "content_source", "shoot_way", "creation_id", "enter_from"};

    @Override
    public final void showSendDmCameraButton(String scenario, EventSender eventSender) {
        ImmutableMapBuilder map = new ImmutableMapBuilder<>();
        if (scenario != null) {
            map.put("scenario", scenario);
        }
        map.put("enter_method", DmEnterMethod.MAIN_POSTING_CAMERA_ICON.getValue());
        map.put("enter_from", DmEnterFrom.VIDEO_EDIT_PAGE.getValue());
        eventSender.sendEvent("show_send_dm_camera_button", map.build());
    }

    /**
     * Bit 64 of flags discards the passed sendRank, so with flags = 64 no send_rank is logged even
     * when a rank was given.
     */
    public static void trackSharePanelClick(String enterFrom, DmShareAction action, String enterMethod, String scenario, int mufCount, int possibleSendUserCount, Integer sendRank, int flags) {
        if ((flags & 64) != 0) {
            sendRank = null;
        }
        JsonEventSenderHost host = (flags & 128) != 0 ? ServiceLocator.INSTANCE.getAnalyticsHost() : null;
        ImmutableMapBuilder map = new ImmutableMapBuilder<>();
        map.put("enter_from", enterFrom);
        map.put("enter_method", enterMethod);
        // action is logged as the text form of its getValue result.
        map.put("action", String.valueOf(action.getValue()));
        map.put("muf_cnt", String.valueOf(mufCount));
        map.put("possible_send_user_cnt", String.valueOf(possibleSendUserCount));
        if (sendRank != null) {
            map.put("send_rank", String.valueOf(sendRank.intValue()));
        }
        if (scenario != null) {
            map.put("scenario", scenario);
        }
        EventLogger.logEvent(
                "camera_dm_share_panel_click",
                map.build()
        );
    }

    @Override
    public final void sendCameraDmEvent(
            String scenario,
            String enterFrom,
            String eventName,
            String sendType,
            String targetType,
            Integer sendRank,
            Map<String, String> params,
            EventSender eventSender
    ) {
        // The event is built and sent inside HighLightEventCoroutine, launched on the IO
        // dispatcher, so this method does not wait for it. The coroutine's constructor takes the
        // arguments in a different order from this method, so keep them matched by name.
        BuildersKT.launch$default(
                CoroutineLauncher.defaultLauncher(AppDispatchers.IO),
                null,
                null,
                new HighLightEventCoroutine(
                        sendType,
                        eventName,
                        enterFrom,
                        sendRank,
                        targetType,
                        params,
                        eventSender,
                        scenario,
                        null
                ),
                3
        );
    }


}
