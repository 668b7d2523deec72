package app.ui;

import java.util.List;

public interface CaptionCallback {
    /**
     * Receives captionReadyIndex when a caption panel finishes closing.
     */
    void onCaptionReady(int i);

    void onCaptionResult(int i, boolean z, List list);
}
