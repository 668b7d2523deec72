package app.ui;

/**
 * Lets a local test build force a notice by its priority.
 */
public final class NoticeDebugHelper {
    /**
     * True only in local test builds when the stored tool value equals this notice's priority. The
     * stored value defaults to 0.
     */
    public static boolean isLocalTestNotice(NoticeView noticeView) {
        int i = noticeView.getType().getPriority();
        return ((HostInfo2) ConfigInitializer.getHostInfo()).isLocalTest() && SettingsManager2.getPrimaryProvider().getInt(31744, 0, "message_request_notice_local_tool", true) == i;
    }
}
