/*
 * No-argument factory that builds a new FavoritesPageChangeListener for the captured dialog on
 * each call, so repeated calls yield separate listeners.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;

import kotlin.jvm.functions.Function0;

public final class FavoritesListFactory extends LambdaBase implements Function0 {
   public final PlaybookFavoritesListV2Dialog dialog;

   public FavoritesListFactory(PlaybookFavoritesListV2Dialog dialog) {
      super(0);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      return new FavoritesPageChangeListener(this.dialog);
   }
}
