/*
 * Holds one handler bound to the main looper, shared process-wide and created once when the class
 * initializes.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.HashSet;

public final class HandlerHolder2 {
    public static volatile BPEAHandler mainHandler;

    static {
        new HashSet();
        mainHandler = new BPEAHandler(Looper.getMainLooper());
    }
}
