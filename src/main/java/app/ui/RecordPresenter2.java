/*
 * Creates a RecordButtonListener on construction and installs it on the gesture view. That
 * listener reads eventLogger from this presenter when it logs record clicks.
 */
package app.ui;

import app.adapters.RecordClickListener;

public final class RecordPresenter2 {
    public final ClickEventLogger eventLogger = new ClickEventLogger();

    public RecordPresenter2(HostActivity activity, LiveCameraApi cameraApi, RecordPanelApi recordControlApi, GestureView gestureView, RecordClickListener clickListener) {
        gestureView.setRecordListener(new RecordButtonListener(this, recordControlApi, activity, clickListener, gestureView, cameraApi));
    }
}
