/*
 * Logs a draft_music_permission_check_rate event, with the duration as its value and the error
 * description and music id as parameters.
 */
package app.ui;

public final class PermissionCheckReporter {
    public static void reportPermissionCheck(int duration, String errorDesc, String musicId) {
        ParamsBuilder2 builder = new ParamsBuilder2();
        builder.params.put("errorDesc", errorDesc);
        builder.params.put("music_id", musicId);
        EventLogHelper.logWithLevel("draft_music_permission_check_rate", duration, builder.build());
    }
}
