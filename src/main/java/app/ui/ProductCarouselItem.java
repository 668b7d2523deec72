/*
 * Card interface that the carousel binds products into, then hides or shows.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgProduct;

public interface ProductCarouselItem {
    void bindItem(int i, EcUgProduct ecUgProduct, boolean z, ProductCardListener cardCallback2);

    void hide();

    void show();
}
