/*
 * Runs a beat-detection algorithm through the MusicTrackManager's session, attaching a music track
 * first if the manager has none. The VEAlgorithmPath fields are copied into a native
 * NLEAlgorithmPath, with null paths sent as empty strings. The controller's status code is
 * returned unchanged, and no track is resynced afterwards.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAlgorithmPath;
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI;
import com.ss.android.vesdk.clipparam.VEAlgorithmPath;

public final class NleBeatsAlgAdapter implements AlgorithmRunner2 {
    public final MusicTrackManager owner;

    public NleBeatsAlgAdapter(MusicTrackManager musicTrackManager) {
        this.owner = musicTrackManager;
    }

    @Override
    public final int runAlgorithm(String musicId, int minBeatCount, int maxBeatCount, VEAlgorithmPath algPath, float speed) {
        MusicTrackParams params;
        // A track is attached only on the first call; later calls reuse it and ignore the new
        // speed and bounds.
        if (this.owner.track == null) {
            params = new MusicTrackParams();
            params.speed = speed;
            params.musicId = musicId;
            // The beat-count bounds are stored as the track's start and end milliseconds.
            params.startMs = minBeatCount;
            params.endMs = maxBeatCount;
            this.owner.attachTrack(params);
        }
        AlgorithmController controller = this.owner.editorSession.getAlgorithmController();
        NLEAlgorithmPath nlePath = new NLEAlgorithmPath();

        String veBeatsPath = algPath.getVeBeatsPath();
        // The native setter receives "" instead of null; the same check repeats for each of the
        // five paths.
        if (veBeatsPath == null) {
            veBeatsPath = "";
        }
        NLEMediaJniJNI.NLEAlgorithmPath_beatsPath_set(nlePath.swigCPtr, nlePath, veBeatsPath);

        String downBeatsPath = algPath.getDownBeatsPath();
        if (downBeatsPath == null) {
            downBeatsPath = "";
        }
        NLEMediaJniJNI.NLEAlgorithmPath_downBeatsPath_set(nlePath.swigCPtr, nlePath, downBeatsPath);

        String noStrengthBeatsPath = algPath.getNoStrengthBeatsPath();
        if (noStrengthBeatsPath == null) {
            noStrengthBeatsPath = "";
        }
        NLEMediaJniJNI.NLEAlgorithmPath_noStrengthBeatsPath_set(nlePath.swigCPtr, nlePath, noStrengthBeatsPath);

        String onlineBeatsPath = algPath.getOnlineBeatsPath();
        if (onlineBeatsPath == null) {
            onlineBeatsPath = "";
        }
        NLEMediaJniJNI.NLEAlgorithmPath_onlineBeatsPath_set(nlePath.swigCPtr, nlePath, onlineBeatsPath);

        String manMadePath = algPath.getManMadePath();
        if (manMadePath == null) {
            manMadePath = "";
        }
        NLEMediaJniJNI.NLEAlgorithmPath_manMadePath_set(nlePath.swigCPtr, nlePath, manMadePath);

        int mode = algPath.getMode();
        NLEMediaJniJNI.NLEAlgorithmPath_mode_set(nlePath.swigCPtr, nlePath, mode);

        int type = algPath.getType();
        NLEMediaJniJNI.NLEAlgorithmPath_type_set(nlePath.swigCPtr, nlePath, type);

        // Status comes straight from the controller, whose code is what callers compare against
        // negative error codes.
        return controller.runNleAlgorithm(musicId, minBeatCount, maxBeatCount, nlePath);
    }
}
