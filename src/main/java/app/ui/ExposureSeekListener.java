/*
 * Turns seek-bar moves into an exposure compensation. It shows the bar, hides the sun icon, and
 * scales the progress by the view's cameraInfo. The result goes to the camera on the preview page
 * and to the live stream elsewhere.
 */
package app.ui;

import android.widget.SeekBar;

public final class ExposureSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final StartLiveView exposureView;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ExposureSeekListener(StartLiveView exposureView) {
        this.exposureView = exposureView;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        VerticalSeekBar verticalSeekBar = this.exposureView.seekBar;
        if (verticalSeekBar != null) {
            LiveUtilsKt.setVisible(verticalSeekBar);
        }
        ExposureBarState.sunShown = true;
        LiveUtilsKt.setGone(this.exposureView.getExposureSunFromXml());
        // Progress runs 0..1000 and is centred on 500. With cameraInfo 12, progress 750 gives
        // 250*12/1000 = 3, and 400 gives -1200/1000 = -1, because int division truncates toward
        // zero.
        this.exposureView.exposureCompensation = (((progress - 500) * this.exposureView.cameraInfo) / 1000) * 1;
        if (LiveUtilsKt.isPreviewPage()) {
            CameraController camera = CameraServiceHelper.getCamera(this.exposureView.getDataChannel());
            if (camera != null) {
                camera.setExposureCompensation(this.exposureView.exposureCompensation);
            }
        } else {
            LiveStreamController liveStream = this.exposureView.getLiveStream();
            if (liveStream != null) {
                liveStream.setExposureCompensation(this.exposureView.exposureCompensation);
            }
        }
    }
}
