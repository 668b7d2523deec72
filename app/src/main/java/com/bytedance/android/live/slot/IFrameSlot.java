package com.bytedance.android.live.slot;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

/** A live room's frame slot: a place in the room's UI that a feature fills with its own view. */
public interface IFrameSlot {
    /**
     * The state of one frame slot, bound to the slot's view: whether the feature's view shows
     * (first) and what it shows for (second).
     */
    class SlotViewModel {
        public final MutableLiveData<Pair<Boolean, Object>> visibilityData = new MutableLiveData<>();
    }
}
