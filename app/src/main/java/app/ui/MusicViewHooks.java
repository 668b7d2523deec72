/*
 * Base class for view callbacks with empty default bodies, so a subclass overrides only the bind
 * or unbind steps it needs.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class MusicViewHooks {
   public void onViewBound(View v) {
   }

   public void onLifecycleBound(LifecycleOwner owner) {
   }

   public void onUnbound() {
   }
}
