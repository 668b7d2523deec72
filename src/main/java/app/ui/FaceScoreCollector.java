/*
 * Consumer that appends each ASSimpleFaceInfo's boyProb, boxed as Float, to the same list object
 * passed to its constructor.
 */
package app.ui;

import com.ss.android.ugc.asve.wrap.ASSimpleFaceInfo;

import java.util.List;
import java.util.function.Consumer;

public final class FaceScoreCollector implements Consumer {
    public final List scores;
    public FaceScoreCollector(List list) {
        this.scores = list;
    }
    @Override
    public final void accept(Object item) {
        this.scores.add(Float.valueOf(((ASSimpleFaceInfo) item).boyProb));
    }
}
