/*
 * Holds a capture, a handler and a list of rhythm tasks, and keeps a bit set of flags that its
 * listener callbacks change.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ttvecamera.TECameraCapture;

import java.util.ArrayList;
import java.util.List;

public final class CaptureTaskHost implements ValueListener4 {
    public final TECameraCapture capture;
    public final Handler handler;
    public final List<RhythmTask> tasks;
    public int flags;

    @Override
    public final void onIsoChanged(int iso) {
        // Clears the bits of iso from flags, so flags 6 with iso 2 gives 4.
        this.flags = (~iso) & this.flags;
    }

    @Override
    public final void addFlag(int flag) {
        // Sets the bits of flag, and setting a bit that is already set changes nothing.
        this.flags = flag | this.flags;
    }

    public CaptureTaskHost(TECameraCapture capture, Handler handler) {
        this.capture = capture;
        this.handler = handler;
        this.tasks = new ArrayList<>();
    }
}
