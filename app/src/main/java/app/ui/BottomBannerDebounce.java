/*
 * Shared debounce state: a main-looper handler and a ready flag, initially true.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BottomBannerDebounce {
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    public static boolean ready = true;
}
