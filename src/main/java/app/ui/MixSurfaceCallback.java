/*
 * Forwards a SurfaceHolder's create, change and destroy callbacks to the manager's handler as
 * posted runnables, so the manager handles them in order on that thread. Each callback is dropped
 * when the handler is null. surfaceCreated also ignores a holder whose surface is null.
 */
package app.ui;

import Y.ARunnableS0S0203000_20;
import Y.ARunnableS105S0100000_20;
import Y.ARunnableS86S0200000_20;

import android.os.Handler;
import android.view.SurfaceHolder;

public final class MixSurfaceCallback implements SurfaceHolder.Callback {
   public final InteractMixManager manager;

   public MixSurfaceCallback(InteractMixManager manager) {
      this.manager = manager;
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      InteractMixManager mixManager = this.manager;
      Handler handler = mixManager.handlerHolder.handler;
      if (handler != null) {
         // The format and size are captured at post time, so the runnable sees the values from
         // this callback even if a later change arrives before it runs.
         ViewUtils5.postRunnable(handler, new ARunnableS0S0203000_20(holder, format, width, height, mixManager, 1));
      }

   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      if (holder.getSurface() != null) {
         InteractMixManager mixManager = this.manager;
         Handler handler = mixManager.handlerHolder.handler;
         if (handler != null) {
            ViewUtils5.postRunnable(handler, new ARunnableS86S0200000_20(mixManager, holder, 105));
         }
      }
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      InteractMixManager mixManager = this.manager;
      Handler handler = mixManager.handlerHolder.handler;
      if (handler != null) {
         ViewUtils5.postRunnable(handler, new ARunnableS105S0100000_20(mixManager, 224));
      }
   }
}
