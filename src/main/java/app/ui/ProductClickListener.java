/*
 * Debounced click handler for one product row in the US shopping bag list: it holds the product,
 * its position and the UsShoppingBagProductInfo whose onProductClick callback receives them. A
 * click on a non-null view with a callback set passes (product, position) to it; otherwise the
 * click does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductClickListener extends DebouncedClickListener2 {
  public final Product product;
  public final int position;
  public final UsShoppingBagProductInfo productInfo;

  @Override
  public final void onDebouncedClick(final View view) {
    UsShoppingBagProductInfo product;
    if (view != null) {
      product = productInfo;
      Function2<Product, Integer, Unit> listener = product.onProductClick;
      if (listener != null) {
        listener.invoke(this.product, position);
        return;
      }
    }
  }

  public ProductClickListener(UsShoppingBagProductInfo product, Product product2, int i) {
    super(500L);
    this.productInfo = product;
    this.product = product2;
    this.position = i;
  }
}
