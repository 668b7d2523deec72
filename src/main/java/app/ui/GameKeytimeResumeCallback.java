/*
 * Recognition callback that writes the static kill threshold from GameKeytimeInferModule into each
 * result, reading it at each call, and then passes the result on through the stored object's
 * resumeWith, so every result sent this way carries that threshold.
 */
package app.ui;

import java.util.Map;

import X._01ih;
import X._03KS;
import X._0nBu;

public final class GameKeytimeResumeCallback implements RecognitionCallback {
    public final _03KS<GameHostAiResult> continuation;

    public GameKeytimeResumeCallback(_0nBu continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(GameHostAiResult result) {
        result.threshold = GameKeytimeInferModule.scoreKillThreshold;
        Map<String, Object> map = SharedParams.values;
        _03KS<GameHostAiResult> continuation = this.continuation;
        _01ih.constructor_impl(result);
        continuation.resumeWith(result);
    }
}
