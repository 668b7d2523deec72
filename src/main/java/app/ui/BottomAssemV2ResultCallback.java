/*
 * Handles the outcome of a course action started from the V2 bottom assem. Failure sets the manage
 * view model to the error state and shows a resource toast. Success sets the empty state, shows a
 * tick-icon toast that is reported with the assem's default source, logs a published event and
 * closes the hosting activity. A null context or a missing activity skips only the toast or the
 * finish step.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseBottomAssemV2;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomAssemV2ResultCallback implements CourseActionCallback {
    public final PcsCourseBottomAssemV2 assem;

    public BottomAssemV2ResultCallback(PcsCourseBottomAssemV2 pcsCourseBottomAssemV2) {
        this.assem = pcsCourseBottomAssemV2;
    }

    @Override
    public final void onFail() {
        // The error state is set first, so observers see the failure before the toast appears.
        this.assem.getManageVm().updateStatus(ErrorState.INSTANCE);
        ToastUtils.show(R.string.x9v);
    }

    @Override
    public final void onSuccess() {
        this.assem.getManageVm().updateStatus(EmptyState.INSTANCE);
        // The toast builder needs an Activity, and it is resolved from the assem's context. If
        // either is null, the toast and its report are skipped.
        Context context = this.assem.getContext();
        if (context != null) {
            Activity findActivity = TuxDialogHelper.findActivity(context);
            if (findActivity != null) {
                Activity activity = findActivity;
                PcsCourseBottomAssemV2 pcsCourseBottomAssemV2 = this.assem;
                String string = DisplayUtils.getStringResource(R.string.x9w);
                ToastBuilder toastBuilder = new ToastBuilder(activity);
                toastBuilder.setText(string);
                toastBuilder.setIcon(R.raw.icon_tick_circle_fill);
                toastBuilder.setIconTintAttr(R.attr.c76);
                toastBuilder.setIconVisible(true);
                toastBuilder.show();
                PcsCourseEventKt.reportSubmitToast(pcsCourseBottomAssemV2.getDefaultSource(), string);
            }
        }
        // This is logged even when no activity was found. Passing false sends is_confirm_audio as
        // 0.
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
