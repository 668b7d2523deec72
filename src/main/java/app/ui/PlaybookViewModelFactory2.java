/*
 * Builds the favorites presenter for a playbook holder: a new PlayListPresenter that renders
 * PlaybookFavoritesItemData rows through a PlaybookContentDelegate. The delegate's favorite action
 * receives the holder, the item view and this same presenter.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class PlaybookViewModelFactory2 extends LambdaBase implements Function0 {
   public final PlaybookPolymerizationHolder holder;
   public final View view;

   public PlaybookViewModelFactory2(View view, PlaybookPolymerizationHolder holder) {
      super(0);
      this.holder = holder;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      Class itemClass = PlaybookFavoritesItemData.class;
      PlayListPresenter presenter = new PlayListPresenter();
      PlaybookPolymerizationHolder holder = this.holder;
      View view = this.view;
      // The delegate also receives the holder's data channel, which it passes to each favorites
      // view holder.
      presenter.register(itemClass, new PlaybookContentDelegate(new PlaybookFavoriteAction(holder, view, presenter), holder.channel));
      return presenter;
   }
}
