/*
 * True only when the main looper's thread is the same object that ViewUtils5.getMainThread
 * returns.
 */
package app.ui;

import android.os.Looper;

public final class MainThreadChecker {
   public static final boolean isOnMainThread() {
      boolean onMain;
      if(Looper.getMainLooper().getThread() == ViewUtils5.getMainThread()) {
         onMain = true;
      } else {
         onMain = false;
      }

      return onMain;
   }
}
