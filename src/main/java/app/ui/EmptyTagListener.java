/*
 * A tag update listener whose two callbacks do nothing, so neither answer triggers any action.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IIsTagNeedUpdatedListener;

public final class EmptyTagListener implements IIsTagNeedUpdatedListener {
   @Override
   public final void onTagNeedNotUpdate() {
   }

   @Override
   public final void onTagNeedUpdate() {
   }
}
