/*
 * Raises and lowers a fixed set of room elements as the extended screen is shown or hidden. A
 * shown flag makes each transition act once: SHOW runs only while the flag is false, and HIDE runs
 * only while it is true. Two groups of elements are gated by the first-row and second-row hide
 * settings, read from the data channel. DRAGGING and any other state change nothing.
 */
package app.ui;

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting;
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class ExtendedScreenVisibilityObserver2 extends DataChannelSceneObserver {
    /**
     * Starts false, so a HIDE that arrives before any SHOW lowers nothing.
     */
    public boolean shown;

    public ExtendedScreenVisibilityObserver2() {
        super(true);
    }

    @Override
    public final Class<LiveExtendedScreenStatus> getType() {
        return LiveExtendedScreenStatus.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        switch ((ExtendedScreenState) obj) {
            case DRAGGING:
            default:
                return;
            case HIDE:
                if (this.shown) {
                    layeredElementContext.downElement(R.id.video_animate_container);
                    LiveExtendedScreenUiOptimizeSetting liveExtendedScreenUiOptimizeSetting = LiveExtendedScreenUiOptimizeSetting.INSTANCE;
                    // Each gated group is lowered only when its setting does not hide that row;
                    // unlike SHOW, this branch does not check screen-record mode.
                    if (!liveExtendedScreenUiOptimizeSetting.hideFirstRow(layeredElementContext.getDataChannel())) {
                        layeredElementContext.downElement(R.id.m5m);
                        layeredElementContext.downElement(R.id.b25);
                        layeredElementContext.downElement(R.id.user_info_container);
                    }
                    layeredElementContext.downElement(R.id.mk1);
                    layeredElementContext.downElement(R.id.xov);
                    if (!liveExtendedScreenUiOptimizeSetting.hideSecondRow(layeredElementContext.getDataChannel())) {
                        layeredElementContext.downElement(R.id.ind);
                        layeredElementContext.downElement(R.id.s1w);
                        layeredElementContext.downElement(R.id.s1x);
                        layeredElementContext.downElement(R.id.oje);
                    }
                    // mat is lowered last here and raised first on SHOW.
                    layeredElementContext.downElement(R.id.mat);
                    // Cleared only after every element is lowered, ready for the next SHOW.
                    this.shown = false;
                    return;
                }
                return;
            case SHOW:
                if (!this.shown) {
                    // Set before the elements are raised, so the flag already reads shown while
                    // the upElement calls run.
                    this.shown = true;
                    layeredElementContext.upElement(R.id.mat);
                    LiveExtendedScreenUiOptimizeSetting liveExtendedScreenUiOptimizeSetting2 = LiveExtendedScreenUiOptimizeSetting.INSTANCE;
                    // Screen-record mode raises the first-row group even when hideFirstRow is on;
                    // the second-row check below follows the same rule.
                    if (!liveExtendedScreenUiOptimizeSetting2.hideFirstRow(layeredElementContext.getDataChannel()) || LiveUtilsKt.isScreenRecordMode(layeredElementContext.getDataChannel())) {
                        layeredElementContext.upElement(R.id.m5m);
                        layeredElementContext.upElement(R.id.user_info_container);
                        layeredElementContext.upElement(R.id.b25);
                    }
                    layeredElementContext.upElement(R.id.mk1);
                    layeredElementContext.upElement(R.id.xov);
                    layeredElementContext.upElement(R.id.video_animate_container);
                    if (!liveExtendedScreenUiOptimizeSetting2.hideSecondRow(layeredElementContext.getDataChannel()) || LiveUtilsKt.isScreenRecordMode(layeredElementContext.getDataChannel())) {
                        layeredElementContext.upElement(R.id.ind);
                        layeredElementContext.upElement(R.id.s1w);
                        layeredElementContext.upElement(R.id.s1x);
                        layeredElementContext.upElement(R.id.oje);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
