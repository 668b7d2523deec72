/*
 * Wraps a MediaBox so that EngineLogger can reach its config's ALog.
 */
package app.ui;

import com.ss.android.ugc.aweme.simkit.impl.MediaBox;

public final class MediaBoxEngine implements MediaEngineApi {
    public final MediaBox mediaBox;
    public MediaBoxEngine(MediaBox box) {
        mediaBox = box;
    }
}
