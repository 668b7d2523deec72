/*
 * Reacts to drags on the owner's knob slider. At drag start the knob shrinks, gains a shadow
 * offset and seeks to the current indicator; at drag end it returns to full size and calls
 * setDisableVisible with false. Touch-driven indicator changes between the two also seek, with
 * lastIndicator dropping repeats.
 */
package app.ui;

import Y.ARunnableS117S0100000_32;

public final class KnobStateListener implements ProgressObserver2 {
    public final VoiceChangePanel2 owner;
    public int lastIndicator;

    public KnobStateListener(VoiceChangePanel2 panel) {
        this.owner = panel;
    }

    @Override
    public void onDragStart(KnobSlider slider) {
        KnobSlider kb = owner.knobSlider;
        if (kb == null) kb = null;
        kb.setKnobRadius(DensityUtils2.dpToPx(4.0));

        KnobSlider kb2 = owner.knobSlider;
        if (kb2 == null) kb2 = null;
        // Offset equals 8dp minus 4dp, the same amount the radius shrank from the 8dp restored in
        // onDragEnd.
        kb2.setKnobShadowOffsetX(DensityUtils2.dpToPx(8.0) - DensityUtils2.dpToPx(4.0));

        int progress = slider.getIndicator();
        ((VoiceChangeCallbacks) owner.getCallbackHolder()).seekTo.invoke(progress, true);

        // Defaults to true; when on, a runnable built from the owner is posted to run 500 ms after
        // the drag starts.
        boolean shouldAutoPlay = SettingsManager2.getPrimaryProvider().getBoolean(31744, "drag_progress_bar_auto_play_enable", true, false);
        if (shouldAutoPlay) {
            VoiceChangePanel2 panel = owner;
            MainHandlerHolder.postDelayed(500L, new ARunnableS117S0100000_32(panel, 79));
        }
    }

    @Override
    public void onDragEnd(KnobSlider slider) {
        KnobSlider kb = owner.knobSlider;
        if (kb == null) kb = null;
        kb.setKnobRadius(DensityUtils2.dpToPx(8.0));

        KnobSlider kb2 = owner.knobSlider;
        if (kb2 == null) kb2 = null;
        kb2.setKnobShadowOffsetX(0);

        ((VoiceChangeCallbacks) owner.getCallbackHolder()).setDisableVisible.invoke(false);
    }

    @Override
    public void onIndicatorChanged(int progress, boolean fromTouch) {
        // Changes not marked as from touch never seek.
        if (!fromTouch) return;

        // Seeks only when the value differs from the last one seen, so 40, 40, 41 triggers two
        // seeks.
        if (lastIndicator != progress) {
            lastIndicator = progress;
            ((VoiceChangeCallbacks) owner.getCallbackHolder()).seekTo.invoke(progress, false);
        }
    }
}
