/*
 * Popup task that shows a bottom sheet offering to add a camera widget to the home screen, then
 * logs a show event. The constructor stores the host activity and four tracking strings. onShow
 * builds the sheet, wires two of its views to click listeners and shows it. One listener is
 * PinWidgetClickListener, which reads the same fields back from this task. Dismissal goes to a
 * listener holding the popup state machine. createRequest binds the request to the host activity,
 * and getPriority gives a fixed rank compared against other popup tasks.
 */
package app.ui;

import Y.DelayedClickListener;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

@PopupTag("camera_widget_popup")
public final class CameraWidgetPopupTask extends PopupTask3 {

    public final HostActivity activity;
    public final String enterFrom;
    public final String shootWay;
    public final String creationId;
    public final String scene;

    public CameraWidgetPopupTask(final HostActivity hostActivity, final String enterFrom, final String shootWay, final String creationId, final String scene) {
        this.activity = hostActivity;
        this.enterFrom = enterFrom;
        this.shootWay = shootWay;
        this.creationId = creationId;
        this.scene = scene;
    }

    @Override
    public final int getPriority() {
        // Constant rank 2510, compared against the priorities of other popup tasks.
        return 2510;
    }

    @Override
    public final void onShow(final PopupRequest popupRequest, final PopupStateMachine popupStateMachine) {
        final View inflateView = ViewUtils5.inflateView(R.layout.d7s, ViewUtils5.hostContext(this.activity), null);
        final SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
        sheetConfig7.setState(0);
        final TuxSheet sheet = sheetConfig7.sheet;
        sheet.contentView = inflateView;
        // Closing the sheet is handled by DismissListener21, which holds both the popup state
        // machine and this task.
        sheet.onDismissListener = new DismissListener21(popupStateMachine, this, 2);
        ViewUtils5.setClickOn(new DelayedClickListener(sheet, 106), inflateView.findViewById(R.id.dpr));
        ((AppCompatImageView) inflateView.findViewById(R.id.kps)).setImageURI(Uri.fromFile(new LocalFile(CameraWidgetImage.getImagePath())));
        // The pin listener gets the sheet and this task, so it can close the sheet and reuse the
        // activity and tracking values.
        ViewUtils5.setClickOn(new PinWidgetClickListener(sheet, this), inflateView.findViewById(R.id.cae));
        sheet.show(this.activity.getSupportFragmentManager(), "CameraWidgetDialogTask");
        final String enterFrom = this.enterFrom;
        final String shootWay = this.shootWay;
        final String creationId = this.creationId;
        final String scene = this.scene;
        final List<EventLogListener> listeners = EventLogger.listeners;
        final EventParamsBuilder params = new EventParamsBuilder();
        params.put("enter_from", enterFrom);
        params.put("shoot_way", shootWay);
        params.put("creation_id", creationId);
        params.put("scene", scene);
        // Logged after the sheet is shown, with the same four values that PinWidgetClickListener
        // later reports on a click.
        EventLogger.log("show_add_camera_popup", params.map);
    }

    @Override
    public final PopupRequest createRequest() {
        final HostActivity activity = this.activity;
        // The host activity fills both of the first two PopupRequest arguments.
        return new PopupRequest(activity, activity, null);
    }
}
