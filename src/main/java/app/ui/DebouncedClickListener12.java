/*
 * Handles a click on one product inside a live product card. It builds on BaseClickListener with
 * the value 700, and clicks arrive through onThrottledClick. Each click first logs the item index
 * with the card view's tracking parameters. It then passes the clicked view, a track value
 * resolved from the view's position, and the card's item id to the owner's click handler.
 */
package app.ui;

import android.view.View;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener12 extends BaseClickListener {
   public final LiveProductCard owner;
   public final int index;
   public final SeaProductWrapper product;

   public DebouncedClickListener12(LiveProductCard owner, int index, SeaProductWrapper product) {
      super(700L);
      this.owner = owner;
      this.index = index;
      this.product = product;
   }

   @Override
   public final void onThrottledClick(View view) {
      // A null view makes the click do nothing: neither the logging nor the handler runs.
      if (view != null) {
         LiveProductCard card = this.owner;
         PopCardEventTracker tracker = card.eventTracker;
         if (tracker != null) {
            PopCardLayout cardView = card.cardView;
            // Without a card view the click is still logged, but with null params; the null
            // argument asks for parameters that belong to the card rather than to one view.
            Map params = cardView != null ? cardView.getTrackingParams(null) : null;
            tracker.logClick(this.index, params);
         }

         LiveProductCard clickOwner = this.owner;
         Function1 handler = clickOwner.clickHandler;
         // The tracker and the handler are optional, and each is skipped on its own when it is
         // null.
         if (handler != null) {
            PopCardLayout cardView;
            // The card view is read again here, so a missing card view gives a null item id while
            // the handler still fires.
            handler.invoke(new CardClickParams(view, this.product.resolveTrack(clickOwner.getViewPosition(view)),
                  (cardView = this.owner.cardView) != null ? cardView.getItemId(view) : null));
         }
      }
   }
}
