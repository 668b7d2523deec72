/*
 * Turns a face-info array into a list of boyProb values and hands it to the listener. A null or
 * empty array still delivers an empty list. A null element throws when its value is read, and
 * nothing is sent without a listener.
 */
package app.ui;

import com.ss.android.ugc.asve.wrap.ASSimpleFaceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FaceScoreListener implements FaceInfoCallback {
    public final FaceListener listener;
    public FaceScoreListener(RecorderStateListener listener2) {
        this.listener = listener2;
    }
    @Override
    public final void onFaceInfo(ASSimpleFaceInfo[] faceInfos) {
        List<Float> scores = new ArrayList<>();
        if (faceInfos != null && faceInfos.length > 0) {
            Arrays.stream(faceInfos).forEach(new FaceScoreCollector(scores));
        }
        if (listener != null) {
            listener.onFaceScores(scores);
        }
    }
}
