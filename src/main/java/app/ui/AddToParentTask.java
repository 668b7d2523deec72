/*
 * Attaches the anchor view of an AnchorLayoutRTCView to a parent view group and logs the result,
 * in the same way as AddToParentSafeTask. invoke reads LinkMicLayoutAnchorParams from the view's
 * dataChannel without checking the channel for null. The log's scene comes from
 * renderer.roleName(). On the first attach it saves the last layout params and sets visibleFlag.
 * It then sets zOrder, applies visibility and adds the view, and logs in the finally block whether
 * or not those steps throw.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddToParentTask extends LambdaBase implements Function0 {
    public final AnchorLayoutRTCView renderer;
    public final ViewGroup parent;
    /**
     * Value captured when the task was built. It decides whether the previous layout params are
     * saved.
     */
    public final boolean startFlag;
    public final int zIndex;
    public final boolean visible;
    public final boolean isMediaOverlay;

    public AddToParentTask(AnchorLayoutRTCView renderer, ViewGroup parent, boolean startFlag, int zIndex, boolean visible, boolean isMediaOverlay) {
        super(0);
        this.renderer = renderer;
        this.parent = parent;
        this.startFlag = startFlag;
        this.zIndex = zIndex;
        this.visible = visible;
        this.isMediaOverlay = isMediaOverlay;
    }

    @Override
    public final Object invoke() {
        DataChannel channel = renderer.dataChannel;
        boolean result = false;
        // A null dataChannel would throw here, before any logging happens.
        LinkMicLayoutAnchorParams params = (LinkMicLayoutAnchorParams) channel.cd0(LayoutEventHolder.class);

        String log;
        // A missing params or parent skips every view change. The log then records result false,
        // because result has not yet been assigned.
        if (params == null || parent == null) {
            log = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("addToParent, scene:")
                    .append(renderer.roleName())
                    .append(", parent: ")
                    .append(LiveUtilsKt.describeView(parent))
                    .append(", z: ")
                    .append(zIndex)
                    .append(", isMediaOverlay: ")
                    .append(isMediaOverlay)
                    .append(",visible:")
                    .append(visible)
                    .append(", startFlag: ")
                    .append(startFlag)
                    .append(", anchorRTCView: ")
                    .append(params != null && params.view != null ? LiveUtilsKt.describeView(params.view) : null)
                    .append(", result:")
                    .append(result));
            Logger26.info(renderer.logTag, log);
            return Unit.INSTANCE;
        }

        try {
            // When startFlag is false, this is treated as the first attach, so the current layout
            // is stored before it is changed. Setting visibleFlag marks the view as attached for
            // later calls.
            if (!startFlag) {
                params.storeLastLayoutParams(renderer);
                renderer.visibleFlag = true;
            }

            // Recorded before the add runs, so zOrder reflects the request even when
            // addAnchorViewToParent returns false.
            renderer.zOrder = zIndex;
            params.setAnchorViewVisible(renderer, visible);
            result = params.addAnchorViewToParent(renderer, parent, zIndex, isMediaOverlay);
        } finally {
            // Runs on both success and failure. A thrown exception leaves result false in this log
            // line and is rethrown afterwards.
            log = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("addToParent, scene:")
                    .append(renderer.roleName())
                    .append(", parent: ")
                    .append(LiveUtilsKt.describeView(parent))
                    .append(", z: ")
                    .append(zIndex)
                    .append(", isMediaOverlay: ")
                    .append(isMediaOverlay)
                    .append(",visible:")
                    .append(visible)
                    .append(", startFlag: ")
                    .append(startFlag)
                    .append(", anchorRTCView: ")
                    .append(params.view != null ? LiveUtilsKt.describeView(params.view) : null)
                    .append(", result:")
                    .append(result));
            Logger26.info(renderer.logTag, log);
        }

        return Unit.INSTANCE;
    }

}
