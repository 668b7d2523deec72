/*
 * Callback that receives the list of product details once they are loaded.
 */
package app.ui;

import java.util.List;

public interface ProductListListener {
    void onProductsLoaded(List<ProductDetail> list);
}
