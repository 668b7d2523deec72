/*
 * Turns on microphone loudness detection for a recording. detect registers a loudness-detect audio
 * algorithm on the recorder's audio track manager. It marks loudness checking as on in the
 * context's audio algorithm model and returns a LoudnessCheckSession that holds the context and a
 * new empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.vesdk.VERecorder;
import com.ss.android.vesdk.algorithm.VEAudioAlgorithmParam;

import java.util.ArrayList;

public final class LoudnessDetector {
    public static final LoudnessDetector INSTANCE = new LoudnessDetector();

    public static final LoudnessCheckSession detect(VERecorder vERecorder, ShortVideoContext shortVideoContext) {
        ArrayList<String> arrayList = new ArrayList<>();
        VEAudioAlgorithmParam vEAudioAlgorithmParam = new VEAudioAlgorithmParam("audio mic loudness detect", null);
        vERecorder.recorderImpl.audioTrackManager.addTrackAlgorithm(1, 0, vEAudioAlgorithmParam, 0, Integer.MAX_VALUE);
        shortVideoContext.creativeModel.audioAlgorithmModel.isLoudnessCheckOn = true;
        return new LoudnessCheckSession(shortVideoContext, arrayList);
    }
}
