/*
 * Shows an action sheet with a single report entry for a course video, then logs that the report
 * panel was shown. It returns silently when there is no activity, no host activity or no fragment
 * manager. Tapping the entry runs ReportActionLambda, and dismissing the sheet runs
 * DialogCancelListener with the item.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.tiktok.lite.R;

public final class CourseVideoActionDialog {
    public static final CourseVideoActionDialog INSTANCE = new CourseVideoActionDialog();

    public static void show(long j, Activity activity, PcsCourseVideoPlayerItem pcsCourseVideoPlayerItem, String str) {
        FragmentManager supportFragmentManager;
        if (activity == null) {
            return;
        }
        HostActivity hostActivity = ActivityResolver2.findHostActivity(activity);
        if (hostActivity == null || (supportFragmentManager = hostActivity.getSupportFragmentManager()) == null) {
            return;
        }
        ActionSheetBuilder2 actionSheetBuilder2 = new ActionSheetBuilder2();
        SortableItem[] items = new SortableItem[1];
        SortableItem sortableItem = new SortableItem();
        sortableItem.setText(R.string.xa6);
        sortableItem.priority = 0;
        sortableItem.setOnClick(new ReportActionLambda(j, activity, pcsCourseVideoPlayerItem, str));
        items[0] = sortableItem;
        actionSheetBuilder2.setItems(items);
        actionSheetBuilder2.setTitle(R.string.xa5);
        actionSheetBuilder2.sheet.dismissListener = new DialogCancelListener(pcsCourseVideoPlayerItem, 6);
        actionSheetBuilder2.build().show(supportFragmentManager, "pcs_course_video_player_action");
        // The show event is sent with no click position and only after show is called; tapping the
        // entry later sends a separate click event.
        CourseAnalytics.sendReportPanelShow(pcsCourseVideoPlayerItem.id, "show", null);
    }
}
