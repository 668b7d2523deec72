/*
 * Mutable display state for one effect row: the effect, its selection, badge, progress, dimming
 * and divider flags. Some fields are final and set once by the constructor; the others can be
 * changed after it.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectItemState2 {
    public final Effect effect;
    public final boolean isLeading;
    public final boolean isPlaceholder;
    public final boolean isConverting;
    public int busyState;
    public int pendingState;
    public final int sortOrder;
    public boolean isSelected;
    public int badgeType;
    public int progress;
    public boolean isDividerVisible;

    /**
     * Bits of flags override defaults: 0x2 sets isLeading, 32 forces pendingState to 0, 256 sets
     * badgeType to -1 and 512 sets progress to -1. For example, flags 0x22 gives a leading item
     * with pendingState 0 whatever was passed, and progress -1 makes EffectItemViewHolder5 hide
     * its ring.
     */
    public EffectItemState2(final Effect effect, final int pendingState, final int flags) {
        final boolean leading = (flags & 0x2) != 0x0;
        final int resolvedPendingState = (flags & 32) != 0x0 ? 0 : pendingState;
        final int badge = (flags & 256) != 0x0 ? -1 : 0;
        final int progressValue = ((flags & 512) != 0x0) ? -1 : 0;
        this.effect = effect;
        this.isLeading = leading;
        this.isPlaceholder = false;
        this.isConverting = false;
        this.busyState = 0;
        this.pendingState = resolvedPendingState;
        this.sortOrder = 0;
        this.isSelected = false;
        this.badgeType = badge;
        this.progress = progressValue;
        this.isDividerVisible = false;
    }
}
