/*
 * Adapts a frame callback to a two-argument function: only onFrame forwards, passing the frame and
 * rotation to the poster given at construction, while frame info and result calls do nothing.
 */
package app.ui;

import com.ss.android.ttve.model.VEFrame;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoFrameCallback implements FrameCallback8 {
    public final Function2<VEFrame, Integer, Unit> callback;

    public PhotoFrameCallback(ViewFrameBitmapPoster viewFrameBitmapPoster) {
        this.callback = viewFrameBitmapPoster;
    }

    @Override
    public final void onFrameInfo(int width, int height, int[] data) {
    }

    @Override
    public final void onFrame(VEFrame frame, int rotation) {
        callback.invoke(frame, rotation);
    }

    @Override
    public final void onResult(int errorCode) {
    }
}
