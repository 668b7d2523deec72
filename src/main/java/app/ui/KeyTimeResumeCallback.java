/*
 * Recognition callback that writes the static keyTimeThreshold from KeyTimeInferModule into each
 * result, reading it at each call, and then passes the result on through the stored object's
 * resumeWith.
 */
package app.ui;

import java.util.Map;

import X._01ih;
import X._03KS;
import X._0nBu;

public final class KeyTimeResumeCallback implements RecognitionCallback {
    public final _03KS<GameHostAiResult> continuation;

    public KeyTimeResumeCallback(_0nBu continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(GameHostAiResult result) {
        Map<String, Object> map = SharedParams.values;
        result.threshold = KeyTimeInferModule.keyTimeThreshold;
        _03KS<GameHostAiResult> continuation = this.continuation;
        _01ih.constructor_impl(result);
        continuation.resumeWith(result);
    }
}
