/*
 * Skeleton UI state for a side-message status slot, which wraps the given slot in a
 * SkeletonSlotRenderer and reports a fixed scale; both values are set once at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMAwemeSideMessageStatusReusedSkeletonUISlot;

public final class AwemeSideStatusSkeletonItem extends AbsTStateIM2 {

    public final SkeletonSlotRenderer slotRenderer;

    public final float skeletonScale;

    public AwemeSideStatusSkeletonItem(DMAwemeSideMessageStatusReusedSkeletonUISlot slot) {
        slotRenderer = new SkeletonSlotRenderer(slot, 3);
        // Full size; getScale returns this value unchanged for the life of the item.
        skeletonScale = 1.0F;
    }

    @Override
    public SlotRenderer getSlotRenderer() {
        return slotRenderer;
    }
    @Override
    public float getScale() {
        return skeletonScale;
    }

}
