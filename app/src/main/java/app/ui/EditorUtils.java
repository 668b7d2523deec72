package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;

/** Helpers over the editor's model. */
public final class EditorUtils {
    private EditorUtils() {
    }

    /** The kind of the track (video, audio, sticker ...). */
    public static TrackType getTrackType(NLETrack track) {
        return track.getTrackType();
    }
}
