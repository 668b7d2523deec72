/*
 * Shows an auction's surprise-set stock as a progress view inside a FrameLayout. The constructor
 * picks an optional tag and a style through a defaults bitmask. bindData either hides the
 * container or makes it visible and adds a freshly built SurpriseProgressView that shows
 * "remaining/total" text and the ratio of remaining to total stock. The view built on the latest
 * bind is kept in stockBar.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.SurpriseSetData;
import com.ss.android.ugc.tiktok.lite.R;

public final class AuctionSurpriseStockBar extends FadeableTaggedView<FrameLayout, AuctionData> {
   public SurpriseProgressView stockBar;
   public final int styleRes;

   public AuctionSurpriseStockBar(FrameLayout layout, int styleRes, int defaultsMask) {
      // When the mask has bit value 2 set, the fixed tag string goes to the superclass; otherwise
      // it gets null.
      super(layout, (defaultsMask & 2) != 0 ? "auction_surprise_stock_bar" : null);
      // Bit value 4 replaces the caller's styleRes with a default style; for example, mask 6
      // applies both the tag and the style default.
      this.styleRes = (defaultsMask & 4) != 0 ? R.style.aax : styleRes;
   }

   public final void bindData(AuctionData data) {
      SurpriseSetData surpriseSetData = data.surpriseSetData;
      // The set data, the remaining stock and the total stock must all be present; if any is
      // missing, the whole bar is hidden at the end instead.
      if (surpriseSetData != null && surpriseSetData.remainingStock != null && surpriseSetData.totalStock != null) {
         ViewVisibility4.setVisibility(0, this.view);
         ViewUtils5.reset(this.view);
         SurpriseProgressView progressView = new SurpriseProgressView(this.styleRes, this.context);
         SurpriseSetData setData = data.surpriseSetData;
         if (setData != null) {
            Long remainingStock = setData.remainingStock;
            Long totalStock = setData.totalStock;
            if (remainingStock != null && totalStock != null) {
               String playName = setData.playName;
               // A missing playName leaves the title at whatever the new view starts with.
               if (playName != null) {
                  progressView.titleView = playName;
               }

               // Builds the count text as remaining/total; for example, 3 remaining of 10 gives
               // "3/10".
               progressView.stockText = StringBuilderCache.build(
                     StringBuilderCache.newBuilder().append(remainingStock).append('/').append(totalStock));
               float progress;
               // A zero or negative total cannot give a meaningful ratio, so the label is hidden
               // and progress is set to -1.
               if (totalStock <= 0L) {
                  ViewVisibilityUtils3.hideView(progressView.stockLabel);
                  progress = -1.0F;
               } else {
                  try {
                     ViewVisibility4.setVisibility(0, progressView.stockLabel);
                     // The result is a float ratio; for example, 3 remaining of 10 gives 0.3, and
                     // 10 of 10 gives 1.0.
                     progress = (float) remainingStock / totalStock.longValue();
                  } catch (Exception e) {
                     ViewVisibilityUtils3.hideView(progressView.stockLabel);
                     progress = -1.0F;
                  }
               }

               progressView.progress = progress;
               // Asks for a new layout pass so the view measures and draws again with the new
               // title, text and progress.
               progressView.requestLayout();
            }
         }

         // A new progress view is created on every successful bind, and this field keeps only the
         // latest one.
         this.stockBar = progressView;
         ((ViewGroup) this.view).addView(progressView);
         return;
      }

      ViewVisibilityUtils3.hideView(this.view);
   }
}
