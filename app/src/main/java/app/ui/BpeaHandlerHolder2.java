/*
 * Loading this class constructs a BPEAHandler on the main looper; NONE is zero.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BpeaHandlerHolder2 {

    public static final int NONE = 0;

    static {
        new BPEAHandler(Looper.getMainLooper());
    }
}
