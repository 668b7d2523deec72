/*
 * One-argument callback bound to a favorite-select fragment. When invoked, it asks the fragment's
 * adapter to refresh and ignores its argument.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoriteSelectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteSelectDismissAction extends LambdaBase implements Function1 {
   public final PlaybookFavoriteSelectFragment fragment;

   public FavoriteSelectDismissAction(PlaybookFavoriteSelectFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object argument) {
      PlaybookActionListener listener = this.fragment.adapter;
      // The adapter field may be null, in which case nothing is refreshed and Unit is still
      // returned.
      if (listener != null) {
         listener.onRefresh();
      }

      return Unit.INSTANCE;
   }
}
