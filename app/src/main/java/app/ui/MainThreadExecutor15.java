/*
 * Executor that hands every submitted command to ViewUtils5.postRunnable along with one Handler
 * bound to the main looper.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor15 implements Executor {
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   @Override
   public final void execute(Runnable command) {
      ViewUtils5.postRunnable(this.mainHandler, command);
   }
}
