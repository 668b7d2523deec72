/*
 * Surface texture helper that keeps a reference to its owning video capture and runs on the
 * Handler it is given.
 */
package app.ui;

import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public final class CaptureSurfaceHelper extends SurfaceTextureHelper {
    public final LiveStreamVideoCapture capture;

    /**
     * Overrides the parent's exit hook with an empty body, so nothing extra happens here when the
     * handler exits.
     */
    @Override // com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper
    public final void handlerExit() {
    }

    public CaptureSurfaceHelper(LiveStreamVideoCapture owner, Handler handler) {
        // Passes the Handler to the parent constructor, which Java requires to run before the
        // capture field is assigned.
        super(handler);
        this.capture = owner;
    }
}
