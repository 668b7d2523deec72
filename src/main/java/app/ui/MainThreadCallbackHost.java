/*
 * Abstract base that builds a handler on the main looper with itself as the message callback. It
 * also creates a concurrent map from string keys to lists of pending callbacks, and a separate
 * list for recording keys. Concrete subclasses must implement handleMessage, because
 * Handler.Callback declares it and this class does not.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * 功能：持有主线程 Handler，以及按键分组的待执行回调和键的列表
 */
public abstract class MainThreadCallbackHost implements InflateScheduler, Handler.Callback {
   public final BPEAHandler handler;
   public final ConcurrentHashMap<String, ArrayList<Function0<Unit>>> pendingCallbacks;
   public final ArrayList<String> keyOrder;

   public MainThreadCallbackHost() {
      this.handler = new BPEAHandler(Looper.getMainLooper(), (Handler.Callback)this);
      this.pendingCallbacks = new ConcurrentHashMap();
      this.keyOrder = new ArrayList();
   }
}
