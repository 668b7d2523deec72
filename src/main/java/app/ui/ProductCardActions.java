/*
 * Callbacks a product card host receives: retry, link and image clicks, position changes and a
 * card being shown.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.commercialize.ProductCard;

public interface ProductCardActions {
  void onRetry();
  void onLinkClick(String url);
  void onImageClick(View view, UrlModel urlModel, String str);
  void onPositionChanged(int it);
  void onProductCardShown(int productId, ProductCard productCard);
}
