/*
 * Handles the outcome of a course action started from the bottom assem. On failure it moves the
 * manage view model to the error state and shows a resource toast. On success it moves to the
 * empty state, shows a tick-icon toast and reports it with the assem's default source, then logs a
 * published event and finishes the hosting activity. The context and activity lookups skip the
 * toast or the finish when either is null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseBottomAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomAssemResultCallback implements CourseActionCallback {
    public final PcsCourseBottomAssem assem;

    public BottomAssemResultCallback(PcsCourseBottomAssem pcsCourseBottomAssem) {
        this.assem = pcsCourseBottomAssem;
    }

    @Override
    public final void onFail() {
        // The state is set before the toast, so the view model already reports the error while the
        // message is on screen.
        this.assem.getManageVm().updateStatus(ErrorState.INSTANCE);
        ToastUtils.show(R.string.x9v);
    }

    @Override
    public final void onSuccess() {
        this.assem.getManageVm().updateStatus(EmptyState.INSTANCE);
        // Both the toast and the finish need an Activity, so each looks one up from the context. A
        // null context or a missing activity skips only that block.
        Context context = this.assem.getContext();
        if (context != null) {
            Activity findActivity = TuxDialogHelper.findActivity(context);
            if (findActivity != null) {
                Activity activity = findActivity;
                PcsCourseBottomAssem pcsCourseBottomAssem = this.assem;
                String string = DisplayUtils.getStringResource(R.string.x9w);
                ToastBuilder toastBuilder = new ToastBuilder(activity);
                toastBuilder.setText(string);
                toastBuilder.setIcon(R.raw.icon_tick_circle_fill);
                toastBuilder.setIconTintAttr(R.attr.c76);
                toastBuilder.setIconVisible(true);
                toastBuilder.show();
                PcsCourseEventKt.reportSubmitToast(pcsCourseBottomAssem.getDefaultSource(), string);
            }
        }
        // This runs whether or not an activity was found. Passing false records is_confirm_audio
        // as 0.
        CoursePublishedTracker.trackPublished(false);
        Context context2 = this.assem.getContext();
        if (context2 != null) {
            Activity findActivity2 = TuxDialogHelper.findActivity(context2);
            if (findActivity2 != null) {
                findActivity2.finish();
            }
        }
    }
}
