/*
 * Switches drag state while a LiveDetectInfoView is dragged. On drag start it turns on the hangout
 * container's drag debug tools and passes ViewPagerSlideStatusEvent with false to
 * DataChannelGlobal.LLILLJJLI.bG2. On touch reset it undoes both, with true and the tools off.
 */
package app.ui;

import com.bytedance.android.livesdk.ViewPagerSlideStatusEvent;
import com.bytedance.android.livesdk.widget.LiveDetectInfoView;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class DetectInfoDragListener implements DragListener2 {
    public final LiveDetectInfoView view;

    @Override
    public final void onTouchReset() {
        // The container is found from the view's context: first its activity, then the activity's
        // content view, then the hangout container inside it.
        HangoutContainer container = ActivityUtils.findHangoutContainer(
                ActivityUtils.findContentView(
                        TuxDialogHelper.findActivity(
                                this.view.context)));
        // When no container is found, only the data channel call below runs.
        if (container != null) {
            container.setDragDebugTools(false);
        }
        DataChannelGlobal.LLILLJJLI.bG2(ViewPagerSlideStatusEvent.class , true);
    }

    @Override
    public final void onDragStart() {
        HangoutContainer container = ActivityUtils.findHangoutContainer(
                ActivityUtils.findContentView(
                        TuxDialogHelper.findActivity(
                                this.view.context)));
        if (container != null) {
            container.setDragDebugTools(true);
        }
        DataChannelGlobal.LLILLJJLI.bG2(ViewPagerSlideStatusEvent.class , false);
    }

    public DetectInfoDragListener(LiveDetectInfoView liveDetectInfoView) {
        this.view = liveDetectInfoView;
    }
}
