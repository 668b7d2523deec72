/*
 * Click handler for the pin button of the camera widget sheet. It closes the sheet, asks the
 * launcher to pin the camera widget when the platform supports that, and reports an "add" event.
 * The activity and four tracking values come from the CameraWidgetPopupTask that built the sheet.
 * They also go into the intent that CameraWidgetIntents builds for the pin request.
 */
package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.appwidget.CameraWidgetProvider;

public final class PinWidgetClickListener implements View.OnClickListener {

    public final TuxSheet sheet;
    public final CameraWidgetPopupTask task;

    public PinWidgetClickListener(final TuxSheet tuxSheet, final CameraWidgetPopupTask cameraWidgetPopupTask) {
        this.sheet = tuxSheet;
        this.task = cameraWidgetPopupTask;
    }

    @Override
    public final void onClick(final View view) {
        // The sheet is closed first, whether or not pinning is possible.
        this.sheet.dismiss();
        final HostActivity activity = this.task.activity;
        final String shootWay = this.task.shootWay;
        final String enterFrom = this.task.enterFrom;
        final String creationId = this.task.creationId;
        final String scene = this.task.scene;
        // Pinning widgets needs API 26
        if (Build.VERSION.SDK_INT >= 26) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
            // The launcher may not support pin requests; then no request is made, but the event is
            // still reported.
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                final ComponentName componentName = new ComponentName(activity, CameraWidgetProvider.class);
                final AppWidgetManager instance = AppWidgetManager.getInstance(activity);
                if (instance != null) {
                    // The third argument is the success callback the platform sends once the
                    // widget is actually pinned; it carries the four tracking values.
                    instance.requestPinAppWidget(componentName, null, CameraWidgetIntents.buildIntent(activity, shootWay, enterFrom, creationId, scene));
                }
            }
        }
        final CameraWidgetPopupTask task = this.task;
        // Reported on every click, including on devices below API 26 where no pin request is sent.
        CameraWidgetStats.report(task.enterFrom, task.shootWay, task.creationId, task.scene, "add");
    }
}
