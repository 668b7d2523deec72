/*
 * Holds a shared background HandlerThread, created lazily by PreloadThreadFactory, and a
 * BPEAHandler on its looper; building the handler starts the thread when the class loads.
 */
package app.ui;

import kotlin.Lazy;
import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import kotlin.LazyKt;

public final class BpeaHandlerHolder {
  public static final Lazy preloadThread = LazyKt.lazy(new PreloadThreadFactory());
  // 直接实例化 BPEAHandler
  public static final BPEAHandler handler = new BPEAHandler(((HandlerThread) preloadThread.getValue()).getLooper());
}
