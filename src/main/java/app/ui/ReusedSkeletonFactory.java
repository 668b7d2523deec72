/*
 * Slot factory holding an assembler provider and a slot key; createSlot hands back the same
 * provider each time.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem;

public final class ReusedSkeletonFactory<RECEIVER extends PagingMarker, T> implements SlotFactory2<RECEIVER, T> {

    public final AssemHost<? extends ReusedSkeletonUISlotAssem<RECEIVER, T>> assemblerProvider;
    public final AssemSlotKey slotKey;

    public ReusedSkeletonFactory(AssemHost assemblerProvider) {
        // Callers that give no key get AssemSlotKey.any, while the avatar assemblers pass
        // AssemSlotKey.last instead.
        this(assemblerProvider, AssemSlotKey.any);
    }

    public ReusedSkeletonFactory(AssemHost<? extends ReusedSkeletonUISlotAssem<RECEIVER, T>> assemblerProvider, AssemSlotKey slotKey) {
        this.assemblerProvider = assemblerProvider;
        this.slotKey = slotKey;
    }

    @Override
    public final AssemHost<? extends ReusedSkeletonUISlotAssem<RECEIVER, T>> createSlot() {
        return assemblerProvider;
    }
}
