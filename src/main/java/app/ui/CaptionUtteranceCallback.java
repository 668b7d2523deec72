/*
 * TTS result callback that shows the captured caption utterances on the host when a result
 * arrives, unless the host's activity is finishing. The fail and success hooks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;

import java.util.List;

public final class CaptionUtteranceCallback implements TtsResultCallback {
    public final List<CaptionUtterance> utterances;
    public final CaptionController host;

    public CaptionUtteranceCallback(CaptionController host, List<CaptionUtterance> utterances) {
        this.host = host;
        this.utterances = utterances;
    }

    @java.lang.Override
    public void onResult(Boolean success) {
        // The success flag is never read, so the utterances are shown whatever value it holds, as
        // long as the activity is not finishing.
        if (!host.activity.isFinishing()) {
            host.showUtterances(utterances);
        }
    }

    @java.lang.Override
    public void onFail() {}

    @java.lang.Override
    public void onSuccess() {}

}
