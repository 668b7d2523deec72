/*
 * Runs a beat-detection algorithm for a music id through the editor's algorithm controller, then
 * updates the background-music track to match. Under the shared sync lock it first drops a pending
 * sync job that is absent or unfinished, and it stops with -1 if that job has already finished. It
 * then binds the music, copies the VEAlgorithmPath fields into a native NLEAlgorithmPath and runs
 * it. Afterwards it tags the BGM track, resets each slot's volume, resource and duration, and
 * resyncs the editor tracks, returning the controller's status.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAlgorithmPath;
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.vesdk.clipparam.VEAlgorithmPath;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Works through the EditorMusicSync it wraps, reading and writing that object's lock, pending job,
 * editor context and current music.
 */
public final class NleAlgorithmRunner implements AlgorithmRunner {
    public final EditorMusicSync handler;

    public NleAlgorithmRunner(EditorMusicSync editorMusicSync) {
        this.handler = editorMusicSync;
    }

    @Override
    public final int runAlgorithm(String musicId, int minBeatCount, int maxBeatCount, VEAlgorithmPath algPath) {
        EditorMusicSync handler = this.handler;
        // The check and the clear of pendingSyncJob happen under the same lock, so no other holder
        // of syncLock sees a half-updated job.
        synchronized (handler.syncLock) {
            AsyncBitmapResult bitmapResult = handler.pendingSyncJob;
            // Only a job that exists and reports done causes the early -1; a null or still-running
            // job is discarded and the run continues.
            if (bitmapResult == null || !bitmapResult.isDone()) {
                handler.pendingSyncJob = null;
            } else {
                return -1;
            }
        }

        EditorMusicSync handler2 = this.handler;
        handler2.bindMusic(handler2.currentMusic, musicId);
        // Stays -1 when the context, session or controller is null, and the track update below
        // still runs in that case.
        int algStatus = -1;
        EditorContext2 editorContext = handler2.editorContext;
        if (editorContext != null) {
            EditorSession2 session = editorContext.getSession();
            if (session != null) {
                AlgorithmController controller = session.getAlgorithmController();
                if (controller != null) {
                    NLEAlgorithmPath nlePath = new NLEAlgorithmPath();

                    String veBeatsPath = algPath.getVeBeatsPath();
                    // Each of the five path strings is turned from null into "" before it is
                    // handed to the native setter; the same pattern repeats for each path.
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

                    // The beat-count bounds pass straight through to the controller, and its
                    // return value becomes this method's result.
                    algStatus = controller.runNleAlgorithm(musicId, minBeatCount, maxBeatCount, nlePath);
                }
            }
        }

        EditorContext2 editorContext2 = this.handler.editorContext;
        if (editorContext2 != null) {
            // The track update runs whatever algStatus is, including -1.
            NLETrack track = ClipPredicate.findBgmTrack(editorContext2);
            if (track != null) {
                EditorMusicSync handler3 = this.handler;
                track.setExtra("AudioTrackType", "BGM");
                Iterator<NLETrackSlot> slotIterator = track.LJIIZILJ().iterator();
                while (slotIterator.hasNext()) {
                    NLETrackSlot slot = slotIterator.next();
                    TrackUtils.setDefaultVolume(slot.LJIJJLI());

                    NLEResourceNode resourceNode = NLESegmentAudio.LJ(slot.LJIJJLI()).LIZIZ();
                    AVMusic avMusic = handler3.currentMusic;
                    // Each slot's resource gets the current music converted for the session, or
                    // null when no music is bound.
                    resourceNode.LJIIJ(avMusic != null ? MusicHelper.toNleMusic(handler3.session, avMusic) : null);

                    NLEResourceNode resourceNode2 = NLESegmentAudio.LJ(slot.LJIJJLI()).LIZIZ();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // The parsed duration is in milliseconds and the node takes microseconds, so
                    // 30000 ms becomes 30,000,000.
                    resourceNode2.setDuration(unit.toMicros(ResourceParser.parseDuration(musicId).durationMs));
                }
            }
        }

        EditorContext2 editorContext3 = this.handler.editorContext;
        if (editorContext3 != null) {
            // Runs after the slot edits so the editor tracks reflect the new volume, resource and
            // duration.
            EditorUtils.syncTracks(editorContext3, false);
        }

        return algStatus;
    }
}
