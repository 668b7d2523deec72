/*
 * Records each pair of main and added slots reported through onSlotsChanged into reference holders
 * that the caller supplies and reads afterwards. When the shared flag is set, the added slot is
 * also stored as the frozen slot. Otherwise, unless position is preserved, the added slot is
 * shifted later by the fixed freeze duration. Both branches tag the added slot with the main
 * slot's UUID and publish both slots.
 */
package app.ui;

import kotlin.jvm.internal.Ref;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.concurrent.TimeUnit;

public final class FreezeSlotUpdater implements SlotPairListener {
    public final BooleanHolder source;
    public final Ref.ObjectRef<NLETrackSlot> frozenSlot;
    public final boolean inPlace;
    public final int freezeDurationMs;
    public final Ref.ObjectRef<NLETrackSlot> lastSource;
    public final Ref.ObjectRef<NLETrackSlot> currentAdded;

    public FreezeSlotUpdater(BooleanHolder sourceState, Ref.ObjectRef<NLETrackSlot> freezeOut, boolean preservePosition, Ref.ObjectRef<NLETrackSlot> sourceInput, Ref.ObjectRef<NLETrackSlot> processedOutput) {
        this.source = sourceState;
        this.frozenSlot = freezeOut;
        this.inPlace = preservePosition;
        this.freezeDurationMs = 3000;
        this.lastSource = sourceInput;
        this.currentAdded = processedOutput;
    }

    @Override
    public void onSlotsChanged(NLETrackSlot thisMainSlot, NLETrackSlot addedSlot) {
        if (this.source.element) {
            this.frozenSlot.element = addedSlot;
        } else {
            if (!this.inPlace) {
                // The 3000 ms duration becomes 3,000,000 microseconds, so a slot spanning
                // 1,000,000 to 2,000,000 moves to 4,000,000 to 5,000,000.
                long timeOffset = TimeUnit.MILLISECONDS.toMicros((long) this.freezeDurationMs);
                addedSlot.setStartTime(addedSlot.getStartTime() + timeOffset);
                addedSlot.setEndTime(addedSlot.getEndTime() + timeOffset);
            }
        }
        addedSlot.setExtra("freeze_ref_video_uuid", thisMainSlot.getUUID());
        this.lastSource.element = thisMainSlot;
        this.currentAdded.element = addedSlot;
    }
}
