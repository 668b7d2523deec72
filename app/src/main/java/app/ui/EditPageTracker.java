package app.ui;

import java.util.List;

public final class EditPageTracker {

    public static final List<String> editPages = ListUtils9.listOf(new String[]{"enter_video_shoot_page", "enter_clip_edit_page", "enter_video_edit_page", "enter_video_post_page"});
    public static long lastRecordTime = -1;
    public static String currentPage = "";


    // Keeps the furthest page of the edit flow that has been entered so far.
    public static final void recordPage(String str) {
        List<String> list = editPages;
        // Pages outside editPages never change currentPage.
        if (!list.contains(str)) {
            return;
        }
        String str2 = currentPage;
        // If currentPage is not a listed page, any listed page replaces it; otherwise only a later
        // one in the list does.
        if (!list.contains(str2)) {
            currentPage = str;
        } else if (list.indexOf(str2) < list.indexOf(str)) {
            currentPage = str;
        }
    }
}
