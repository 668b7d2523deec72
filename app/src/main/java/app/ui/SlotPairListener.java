/*
 * Callback that receives a pair of track slots, the old one and the new one.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public interface SlotPairListener {
    void onSlotsChanged(NLETrackSlot oldSlot, NLETrackSlot newSlot);
}
