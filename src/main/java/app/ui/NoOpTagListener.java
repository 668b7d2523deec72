/*
 * Receives tag update answers and does nothing with either the update or the no-update callback.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IIsTagNeedUpdatedListener;

public final class NoOpTagListener implements IIsTagNeedUpdatedListener {
   @Override
   public final void onTagNeedNotUpdate() {
   }

   @Override
   public final void onTagNeedUpdate() {
   }
}
