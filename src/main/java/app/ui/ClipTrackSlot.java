/*
 * Clip track slot whose createHolder builds a new ClipTrackItem from the TrackContext's Context
 * and the track panel's current config. It keeps TrackSlot's drag behaviour, unlike the audio and
 * spacer slots, and ignores moves.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class ClipTrackSlot extends TrackSlot {
    public ClipTrackSlot(TrackContext trackContext, TrackParams2 trackParams2, TrackListener trackListener,
            TrackCallbacks trackCallbacks) {
        super(trackContext, trackParams2, trackListener, trackCallbacks);
    }

    @Override
    public final TrackItem createHolder(int position, TrackContext trackContext) {
        TrackConfig trackConfig = trackPanel.getTrackViewModelCompat();
        return new ClipTrackItem(trackContext.getContext(), trackConfig);
    }

    @Override
    public final void onMove(int fromIndex, int toIndex, NLETrackSlot slot, long startTime, long endTime, long offset, boolean confirmed) {
    }
}
