/*
 * Builds and sends AutoPick analytics events. Each report method fills a fresh EventParams7 with
 * the creation id and shoot way, adds its own fields, and passes the resulting map to
 * EventLogger13.trackEventAll. Booleans are sent as 1 or 0.
 */
package app.ui;

/**
 * AutoPick 事件埋点
 */
public final class AutoPickEventLogger {

    /**
     * Shared session flags. The report methods take these values as arguments and never read these
     * fields.
     */
    public static boolean isActive;
    public static String defaultLoadingType = "long";
    public static boolean isFirstTry;
    public static boolean isRepick;
    public static AutoPickTrackParams currentCreation;
    public static long sessionStart;
    public static final AutoPickEventLogger INSTANCE = new AutoPickEventLogger();

    /**
     * All four report methods start here, so creation_id and shoot_way appear on every event.
     */
    public static void addCreationParams(EventParams7 params, AutoPickTrackParams creation) {
        params.putString("creation_id", creation.getCreationId());
        params.putString("shoot_way", creation.getShootWay());
    }

    /**
     * ttcrt_ai_function_auth_popup_click
     */
    public static void reportAuthPopupClick(AutoPickTrackParams creation, String action) {
        EventParams7 params = new EventParams7();
        addCreationParams(params, creation);
        params.putString("ai_function_type", "ai_pick");
        // The action string is sent under the key event_element, not action.
        params.putString("event_element", action);
        EventLogger13.trackEventAll("ttcrt_ai_function_auth_popup_click", params.getParams());
    }

    /**
     * ttcrt_ai_pick_start
     */
    public static void reportPickStart(
        AutoPickTrackParams creation,
        boolean isFirstTry,
        boolean isRepick,
        String loadingType
    ) {
        EventParams7 params = new EventParams7();
        addCreationParams(params, creation);
        // putInt takes the value first and the key second; true becomes 1 and false becomes 0.
        params.putInt(isFirstTry ? 1 : 0, "is_first_try");
        params.putInt(isRepick ? 1 : 0, "is_repick");
        params.putString("loading_type", loadingType);
        EventLogger13.trackEventAll("ttcrt_ai_pick_start", params.getParams());
    }

    /**
     * ttcrt_ai_pick_result_panel
     */
    public static void reportResult(
        AutoPickTrackParams creation,
        boolean isFirstTry,
        boolean isRepick,
        String loadingType,
        ResultPanelAction action
    ) {
        EventParams7 params = new EventParams7();
        addCreationParams(params, creation);
        params.putInt(isFirstTry ? 1 : 0, "is_first_try");
        params.putInt(isRepick ? 1 : 0, "is_repick");
        params.putString("loading_type", loadingType);
        // The result-panel action is sent as its getValue string.
        params.putString("action", action.getValue());
        EventLogger13.trackEventAll("ttcrt_ai_pick_result_panel", params.getParams());
    }

    /**
     * ttcrt_ai_pick_exit
     */
    public static void reportPickExit(AutoPickTrackParams creation, PickExitInfo exitInfo) {
        EventParams7 params = new EventParams7();
        addCreationParams(params, creation);
        // Only the exit event reads its flags and counters from PickExitInfo rather than from
        // separate arguments.
        params.putInt(exitInfo.isFirstTry() ? 1 : 0, "is_first_try");
        params.putInt(exitInfo.isRepick() ? 1 : 0, "is_repick");
        params.putInt(exitInfo.getPickCount(), "pick_count");
        params.putString("exit_method", exitInfo.getExitMethod());
        params.putString("end_status", exitInfo.getEndStatus());
        params.putString("loading_type", exitInfo.getLoadingType());
        // The duration goes out as a long through putLong, again with the value before the key.
        params.putLong(exitInfo.getDurationMs(), "duration");
        EventLogger13.trackEventAll("ttcrt_ai_pick_exit", params.getParams());
    }
}
