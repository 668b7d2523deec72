/*
 * Attaches the anchor render view to a parent view group for an AnchorRenderViewAdapter, then logs
 * the outcome. The adapter's attachTo builds this task and passes it to
 * LiveUtilsKt.runOnMainThread. invoke looks up LinkMicLayoutAnchorParams on the adapter's data
 * channel. If the params or the parent is missing, it logs result false and stops. Otherwise it
 * saves the last layout params on the first attach, records the z index, applies visibility and
 * adds the view; the log in the finally block runs even when one of these calls throws.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddToParentSafeTask extends LambdaBase implements Function0 {
    public final AnchorRenderViewAdapter renderer;
    public final ViewGroup parent;
    /**
     * Copy of the adapter's startFlag taken when attachTo built the task. It is not read again
     * when the task runs, and the log reports this copy.
     */
    public final boolean startFlag;
    public final int zIndex;
    public final boolean visible;
    /**
     * Passed through to addAnchorViewToParent. It is only logged here.
     */
    public final boolean isMediaOverlay;

    public AddToParentSafeTask(AnchorRenderViewAdapter renderer, ViewGroup parent, boolean startFlag, int zIndex, boolean visible, boolean isMediaOverlay) {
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
        DataChannel channel = renderer.channel;
        LinkMicLayoutAnchorParams params = null;
        if (channel != null) {
            // The object stored under LayoutEventHolder.class is cast to
            // LinkMicLayoutAnchorParams. A null channel leaves params null, which takes the
            // early-return path below.
            params = (LinkMicLayoutAnchorParams) channel.cd0(LayoutEventHolder.class);
        }

        String log;
        if (params == null || parent == null) {
            log = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("addToParent, scene:")
                    .append("")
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
                    .append(params!=null? params.view != null ? LiveUtilsKt.describeView(params.view) : null:null)
                    .append(", result:")
                    .append(false));
            Logger26.info(renderer.logTag, log);
            return Unit.INSTANCE;
        }

        boolean result = false;

        try {
            // Only the first attach since the last release saves the previous layout params, so a
            // later attach cannot overwrite them. Setting the adapter's flag makes tasks built
            // afterwards capture startFlag true.
            if (!startFlag) {
                params.storeLastLayoutParams(renderer);
                renderer.startFlag = true;
            }

            // Stored on the adapter before the add, so getIndex reports the new z index even if
            // the add fails.
            renderer.index = zIndex;
            params.setAnchorViewVisible(renderer, visible);
            result = params.addAnchorViewToParent(renderer, parent, zIndex, isMediaOverlay);
        } finally {
            // If any call above throws, result stays false, this line is still logged, and the
            // exception then propagates to the caller.
            log = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("addToParent, scene:")
                    .append("")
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
