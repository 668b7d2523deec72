/*
 * Panel listener that ignores request starts. For manually set applies only, it marks the dock
 * bar's short video context as entering the record page with props; it touches no view.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.control.DockBarFragment;

public final class RecordSpeedListener implements PanelConfig9 {
    public final DockBarFragment controller;

    public RecordSpeedListener(DockBarFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onStart(OtherEffectRequest request) {
    }

    @Override
    public final void onApply(ComponentRequest request) {
        if (request.applyMode == ApplyMode.MANUAL_SET) {
            controller.getShortVideoContext4().duetEnterRecordPageWithProps = true;
        }
    }

}
