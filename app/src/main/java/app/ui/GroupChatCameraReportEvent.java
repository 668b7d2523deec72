/*
 * Supplies the "internal" "group_chat_camera_report" scene used when group camera inline options
 * are shown or clicked.
 */
package app.ui;

public final class GroupChatCameraReportEvent extends InlineDmScene {
    public static final GroupChatCameraReportEvent INSTANCE = new GroupChatCameraReportEvent();

    public GroupChatCameraReportEvent() {
        super("internal", "group_chat_camera_report");
    }
}
