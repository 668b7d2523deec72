/*
 * Immutable value that carries two track slots together, so one method can return or pass both.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

/**
 * A pair of track slots.
 */
public final class SlotPair {
    public final NLETrackSlot slot;
    public final NLETrackSlot otherSlot;

    /**
     * Stores both references exactly as given, and nothing here rejects null for either one.
     */
    public SlotPair(NLETrackSlot slot, NLETrackSlot otherSlot) {
        this.slot = slot;
        this.otherSlot = otherSlot;
    }
}
