/*
 * Derives video size and playback times from whatever session a subclass returns from getSession.
 * A missing session, extractor, dimensions or controller gives zero instead of an exception.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.PairIntInt;
import com.ss.android.vesdk.VESize;

public abstract class EditorPlayerBase implements EditSessionProvider {
    @Override
    public final VESize getVideoSize() {
        EditorSession2 session = getSession();
        FrameExtractor fe = session != null ? session.getFrameExtractor() : null;
        PairIntInt dims = fe != null ? fe.getVideoDimensions() : null;
        // LIZ() feeds the width and LIZIZ() the height; with no dimensions the result is a 0 by 0
        // size.
        int w = dims != null ? dims.LIZ() : 0;
        int h = dims != null ? dims.LIZIZ() : 0;
        return new VESize(w, h);
    }

    @Override
    public final int getCurrentPositionSeconds() {
        EditorSession2 session = getSession();
        PlaybackController2 pc = session != null ? session.getPlaybackController() : null;
        long millis = pc != null ? pc.getCurrentPosition() : 0L;
        // Milliseconds are truncated to whole seconds, e.g. 2999 ms gives 2.
        return (int) (millis / 1000L);
    }

    @Override
    public final int getDuration() {
        EditorSession2 session = getSession();
        PlaybackController2 pc = session != null ? session.getPlaybackController() : null;
        long millis = pc != null ? pc.getDuration() : 0L;
        // Same truncation: a duration of 15500 ms reports 15.
        return (int) (millis / 1000L);
    }
}
