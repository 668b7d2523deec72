/*
 * A shared main-looper handler whose messages go to CapsuleMessageHandler's single instance.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainHandlerHolder3 {
    public static final BPEAHandler uiHandler = new BPEAHandler(Looper.getMainLooper(), CapsuleMessageHandler.INSTANCE);
}
