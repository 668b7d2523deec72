/*
 * Audio track slot that cannot be dragged and ignores move callbacks. Each createHolder call
 * builds a new AudioTrackItem from the stored HostActivity and the track panel's current config,
 * ignoring both the position and the passed TrackContext.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class AudioTrackSlot extends TrackSlot {
    public final HostActivity context;

    public AudioTrackSlot(
            HostActivity context,
            TrackContext trackContext,
            TrackParams2 trackParams2,
            TrackListener trackListener,
            TrackCallbacks trackCallbacks) {
        super(trackContext, trackParams2, trackListener, trackCallbacks);

        this.context = context;
    }

    @Override
    public final boolean isDraggable() {
        return false;
    }

    @Override
    public final TrackItem createHolder(int position, TrackContext trackContext) {
        return new AudioTrackItem(context, trackPanel.getTrackViewModelCompat());
    }

    /**
     * Left empty, so moves reported for this slot change nothing.
     */
    @Override
    public final void onMove(int fromIndex, int toIndex, NLETrackSlot slot, long startTime, long endTime, long offset, boolean confirmed) {
    }
}
