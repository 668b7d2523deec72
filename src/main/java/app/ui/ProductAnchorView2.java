/*
 * Inflates a product anchor row and keeps references to its container, text, icon, image and arrow
 * views, along with a mutable product. Static helpers choose the title shown for a product and
 * toggle a view's visibility, calling ViewUtils5 only when the state actually changes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.ecom.data.Product;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProductAnchorView2 extends LinearLayout {
   public final ConstraintLayout container;
   public final TextView anchorText;
   public final TuxIconView anchorIcon;
   public final SmartImageView anchorImage;
   public final ImageView anchorArrow;
   public Product product;

   public ProductAnchorView2(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Inflation must run before the findViewById calls, which look up children of the inflated
      // layout.
      LinearLayout.inflate(context, R.layout.bq3, this);
      this.container = (ConstraintLayout)findViewById(R.id.wwn);
      this.anchorText = (TextView)findViewById(R.id.video_anchor_text);
      this.anchorIcon = (TuxIconView)findViewById(R.id.r9m);
      this.anchorImage = (SmartImageView)findViewById(R.id.r9n);
      this.anchorArrow = (ImageView)findViewById(R.id.video_anchor_arrow);
   }

   public static String getDisplayTitle(Product product, int chapterCount) {
      // Returns null unless there is at least one chapter and a product; a non-empty elasticTitle
      // wins, and an empty one falls back to title.
      return chapterCount > 0 && product != null ? (product.elasticTitle  != null &&  product.elasticTitle .length() > 0  ?  product.elasticTitle  : product.title) : null;
   }

   public static void hideView(View v) {
      if (v != null) {
         int currentVisibility = v.getVisibility();

         // 8 is View.GONE and 0 below is View.VISIBLE; null views are ignored.
         if (currentVisibility != 8) {
            ViewUtils5.setVisibility(8, v);
         }
      }
   }

   public static void showView(View v) {
      if (v != null) {
         int currentVisibility = v.getVisibility();

         if (currentVisibility != 0) {
            ViewUtils5.setVisibility(0, v);
         }
      }
   }
}
