/*
 * Layout lookup callback for switching layout by id. When a layout is found, it logs the layout's
 * id, applies the layout with the stored camera, effect, mix frame, and animation flags, and then
 * runs done.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicSwitchLayoutTask implements LayoutListener5 {
    public final Function0<Unit> $done;
    public final boolean $needChangeMixFrame;
    public final boolean $needReleaseCamera;
    public final boolean $removeLayoutEffect;
    public final boolean $withAnimation;
    public final AdjustHost $this_switchLayoutById;

    @Override
    public final void onLayoutFound(Layout layout) {
        // A null layout does nothing at all, so done is not invoked and a caller waiting on it
        // receives no signal.
        if (layout != null) {
            Logger2.iWithDefaults(12, this.$this_switchLayoutById.getLogTag(1083),
                    StringBuilderPool.release(StringBuilderPool.acquire().append(this.$this_switchLayoutById.getName())
                    .append(":switchLayoutById layoutId = ").append(layout.getLayoutId())), null, null);
            // The four caller flags fill the boolean slots in order, and the next slot is false,
            // whereas LinkMicLayoutAnimationTask passes true there.
            AdjustHost.applyLayout(this.$this_switchLayoutById, layout, "switchLayoutById", this.$needReleaseCamera, this.$removeLayoutEffect, this.$needChangeMixFrame, this.$withAnimation, false, null, 192);
            this.$done.invoke();
        }
    }

    public LinkMicSwitchLayoutTask(AdjustHost adjustHost, boolean z, boolean z2, boolean z3, boolean z4, Function0<Unit> function0) {
        this.$this_switchLayoutById = adjustHost;
        this.$needReleaseCamera = z;
        this.$removeLayoutEffect = z2;
        this.$needChangeMixFrame = z3;
        this.$withAnimation = z4;
        this.$done = function0;
    }
}
