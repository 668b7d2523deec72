/*
 * Posts completion callbacks to the main thread through a handler bound to the main looper.
 */
package app.ui;

import lambdas.FunctionRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainHandlerHolder2 {

    public final BPEAHandler mainHandler;

    {
        // Created once per instance at construction, so every posted runnable runs on the main
        // thread.
        mainHandler = new BPEAHandler(Looper.getMainLooper());
    }


    public void postToMain(BridgeCall call, Function1<? super Boolean, Unit> finish) {
        // Wraps the finish function so the handler can run it later.
        var runnable = new FunctionRunnable(finish, 208);
        ViewUtils5.postRunnable(mainHandler, runnable);
    }
}
