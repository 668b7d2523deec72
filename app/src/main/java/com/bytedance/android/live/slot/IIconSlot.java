package com.bytedance.android.live.slot;

/** A live room's icon slot: a place in the room's UI that a feature fills with its icon. */
public interface IIconSlot {
    /** The state of one icon slot, bound to a slot's view. */
    class SlotViewModel {
    }
}
