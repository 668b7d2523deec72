/*
 * Holds static, process-wide state for an ordered list of four edit-flow page keys; keys outside
 * that list are ignored.
 */
package app.ui;

import java.util.List;

public final class EditPageTracker {

    public static final List<String> editPages = ListUtils9.listOf(new String[]{"enter_video_shoot_page", "enter_clip_edit_page", "enter_video_edit_page", "enter_video_post_page"});
    public static long lastRecordTime = -1;
    public static String currentPage = "";


    // Keeps the furthest page of the edit flow that has been entered so far.
    public static final void recordPage(String page) {
        List<String> list = editPages;
        // Unlisted pages return early, so they cannot reset recorded progress.
        if (!list.contains(page)) {
            return;
        }
        String current = currentPage;
        if (!list.contains(current)) {
            currentPage = page;
        } else if (list.indexOf(current) < list.indexOf(page)) {
            currentPage = page;
        }
    }
}
