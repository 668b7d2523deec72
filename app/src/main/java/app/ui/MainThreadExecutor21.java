/*
 * Runs submitted commands on the main thread by posting each one to a handler bound to the main
 * looper.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor21 implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        ViewUtils5.postRunnable(handler, command);
    }
}
